/*
 * Keeps scores in the "Archery" record store as decimal text, adding one record per call to
 * setHighScore, and reads back the record whose ID equals the record count. Each method opens the
 * store into rs and ends with closeStore.
 */
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class RmsScreen {
	public static final String rmsname = "Archery";

	RecordStore rs;
	byte[] data = new byte[20];

	public String getHighScore() {
		byte[] d = null;
		try {
			// With no records, getNumRecords is 0 and asking for record 0 throws a
			// RecordStoreException, which is caught below. d then stays null and the method
			// returns an empty string.
			rs = RecordStore.openRecordStore(rmsname, true);
			System.out.print("ram" + rs.getNextRecordID());
			d = new byte[rs.getRecordSize(rs.getNumRecords())];
			// The record ID is taken to be the record count, which is the latest added record when
			// IDs run from 1 with none deleted. No scores are compared, so the latest score is
			// returned, not the highest.
			d = rs.getRecord(rs.getNumRecords());
		} catch (RecordStoreFullException e) {
			e.printStackTrace();
		} catch (RecordStoreNotFoundException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
		closeStore();
		// No score has been stored yet
		if (d == null || d.length == 0) {
			return "";
		}
		String s = new String(d);
		System.out.print("data11 ==" + d[0]);
		return s;
	}

	public void setHighScore(int score) {
		try {
			rs = RecordStore.openRecordStore(rmsname, true);
		} catch (RecordStoreFullException e) {
			e.printStackTrace();
		} catch (RecordStoreNotFoundException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
		// A score of 120 is stored as the three bytes of "120".
		String ss = score + "";
		System.out.print("data==" + ss);
		byte[] data = ss.getBytes();
		System.out.print("data==" + data[0]);
		try {
			int no = rs.addRecord(data, 0, data.length);
			System.out.print("i ==" + no);
		} catch (RecordStoreNotOpenException e) {
			e.printStackTrace();
		} catch (RecordStoreFullException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
		closeStore();
	}

	/**
	 * Closes the store that the last open gave, so that every open is paired with a close and the
	 * records are written out.
	 */
	void closeStore() {
		try {
			if (rs != null)
				rs.closeRecordStore();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

}
