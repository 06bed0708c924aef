/*
 * Stores one integer, the saved level, as text in record 1 of a record store. The constructor
 * opens or creates the store, writes "0" if it is empty, then loads saved_level. savesettings
 * writes saved_level back to the same record.
 */
import javax.microedition.rms.RecordStore;

public class levels {
	public RecordStore Settings;
	public int saved_level;

	// ===========================================================
	// Constructors
	//===========================================================
	public levels(){
		
		try {
			Settings = RecordStore.openRecordStore("PistiClassic_Settings",true);
			} catch (Exception e) {
	}
		
		try {
			if (Settings.getNumRecords() == 0){
					publishsettings();
				 }
			getthesettings();
		
		} catch (Exception e) {
					
			
			
		}
	}
	
	//=========================
	//levels | create the first record.
	//=========================
	public void publishsettings()  {
		
		try{String record = String.valueOf(0);
		Settings.addRecord(record.getBytes(), 0,record.length());
		}catch (Exception e) {	
	}
	}
	
	//=========================
	//levels | save the level.
	//=========================
public void savesettings()  {
		
		try{String record = String.valueOf(saved_level);
		Settings.setRecord(1,record.getBytes(), 0,record.length());
		}catch (Exception e) {	
	}
	}
	//====================
	//levels | load level.
	//====================
public void getthesettings()  {
		
		try{
			String data = new String(Settings.getRecord(1));
			saved_level=Integer.parseInt(data);
			}catch (Exception e) {
				
				// If the read or parse fails, the level becomes 1. A freshly seeded store reads
				// back as 0.
				saved_level=1;
				}
		
	}	
}
