/*
 * Reads entries.txt through TextReader: keys match regardless of case, an empty value reads as "",
 * and absent or null keys give null.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TextReaderTest {
	@Test
	public void readsKeyValueEntriesAndMatchesKeysWithoutCase() {
		TextReader txt = new TextReader("/entries.txt");
		assertEquals("Bow and arrow", txt.get("TITLE"));
		assertEquals("50", txt.get("score"));
		assertEquals("", txt.get("Empty"));
		assertNull(txt.get("missing"));
		assertNull(txt.get(null));
	}
}
