/*
 * Loads a resource into parallel name and value lists from entries written as "#key:value", with
 * keys lowercased and both parts trimmed. get looks a key up regardless of case and returns null
 * when the key is absent.
 */
import java.io.DataInputStream;
import java.util.Vector;

public class TextReader {
	Vector name = new Vector();
	Vector value = new Vector();
	public TextReader(String fname) {
		DataInputStream in=null;
		byte b = 0;
		String key = "";
		String val = "";
		try {
			in = new DataInputStream(getClass().getResourceAsStream(fname));
			b = (byte) in.read();
			while (b != -1) {
				key = ""; val="";
				
				// The '#' that ends a value stays in b, so this loop does not advance and that '#'
				// also opens the next entry. For example, "#A:x#B:y" yields a=x and b=y.
				for (; b != -1 && b != '#'; b = (byte) in.read());
				for (b = (byte) in.read(); b != -1 && b != ':' && b != '\n' && b != '#'; b = (byte) in
						.read())
					key += (char) b;
				if (key.trim().length() > 0) {
					for (b = (byte) in.read(); b != -1 && b != '#'; b = (byte) in.read())
						if (b!='\n') val += (char) b;
					name.addElement(key.toLowerCase().trim());
					value.addElement(val.trim());
				}
			}
		} catch (Exception e) {
			try {
				in.close();
			} catch (Exception ee) {
			}
		}
		finally {
			try {
				in.close();
			} catch (Exception ee) { 
			}
		}
	}
	public String get(String str) {
		try {
			return (String) value.elementAt(name.indexOf(str.toLowerCase()));
		} catch (Exception e) {
			return null;
		}
	}
}
