/*
 * Keeps a ten-entry high-score table and the last name entered in a MIDP record store, and builds
 * LCDUI forms to show the table and to ask for a name. Records 1 to 10 hold "score:name" strings,
 * highest first, and record 11 holds the last name. An empty store is seeded by populateTopTen.
 * The caller sets score, then calls checkIfTopTenScore, which loads lastNameEntered, then
 * showTopTenForm, then setRecord with the typed text.
 */
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

public class hlpvs {
	public RecordStore toptenScores;
	public Form toptenScreen;
	public Form toptenForm;
	public TextField nickInput;
	public int score;
	public Form helpScreen;
	public String lastNameEntered;
	
	
	public hlpvs(){
	try{
	// If opening fails, the exception is ignored and toptenScores stays null.
	toptenScores = RecordStore.openRecordStore("TOPTEN_ESLESTIRMECE", true );
	} catch (Exception e) {
		
	}
	}
	
	public void showTopTenScreen(){
			toptenScreen = new Form("TOP 10");
			try{	
			if (toptenScores.getNumRecords() == 0){
				populateTopTen();
			}				
			// Record IDs start at 1. Each entry is split at its first colon into score and name.
			for(int i=1;i<11;i++) {
				
				String data = new String(toptenScores.getRecord(i));
				toptenScreen.append(new StringItem("",""+i+". "+data.substring(0, data.indexOf(":"))+" - "
						+data.substring(data.indexOf(":")+1)+"\n"));
		
			}
			}catch(Exception e){
				System.out.println(e);
			}
		
	}
	
	public void kayitekle(int score, String name) throws Exception{
		String record = "" + score + ":" + name;
		toptenScores.addRecord(record.getBytes(), 0,record.length());
	}
	// the total toptens
	public void populateTopTen() throws Exception{
		kayitekle(6000,"ALICE");
		kayitekle(4500,"For");
		kayitekle(4000,"Ever");
		kayitekle(3500,"ROVER");
		kayitekle(3000,"Mira");
		kayitekle(2500,"TAO");
		kayitekle(2000,"NightOwl");
		kayitekle(1700,"KOBI");
		kayitekle(1500,"PixelTwo");
		kayitekle(500,"SilverFoxRunner");
		// Record 11 starts as the "---" placeholder for the last name.
		toptenScores.addRecord("---".getBytes(),0,3); //11. kayit: son girilen isim
	}
	
	public void showTopTenForm(){
		// The "---" placeholder is shown as an empty field.
		if(lastNameEntered.equals("---")){
			lastNameEntered="";
		}
		
		nickInput= new TextField("Name:", lastNameEntered, 15, TextField.ANY);
		toptenForm = new Form("TOP 10");
		toptenForm.append("Congratulation!\nYou can enter TOP 10 table");
		toptenForm.append(nickInput);
		}
	
	public boolean checkIfTopTenScore() {

		try{
		if (toptenScores.getNumRecords() == 0){
			populateTopTen();
		}
		int lastTopScore = Integer.parseInt(new String(
				toptenScores.getRecord(10)).substring(0,
				(new String(toptenScores.getRecord(10)).indexOf(":"))
				));
		// A score equal to the tenth entry still qualifies.
		if(lastTopScore>score) return false;
		else {
			lastNameEntered = new String(toptenScores.getRecord(11));
			//"---" yada son basarili kullanici ne ise bu degiskene yuklenecek.
			return true;
			}
		
		}catch(Exception e) {
			System.out.println(e);
			return false;
		}
	}
	
	public void setRecord(String name){
		if(name.length()>15) name=name.substring(0, 15);//en fazla 15 harf kabul.
		if(name.equals("")) name = "PLAYER";
		String thisScore= "" + score + ":" + name ;
		try{
			//alttan yukari, skoru bizimkinden dusuk olmayan ilk sirayi bul
			for(int i=10;i>0;i--){
				String data = new String(toptenScores.getRecord(i));
				int tScore= Integer.parseInt(data.substring(0, data.indexOf(":")));
				// Walks up from the bottom to the first entry at or above our score. Example: 2200
				// stops at record 6 (2500). Records 7 to 9 move down one place and the new entry
				// is written to record 7. At record 10, the new entry replaces it.
				if(tScore>=score||(i==1&&score>tScore)){ //1. sirada her durumda durulur
					for(int m=9;m>i;m--){//alttaki kayitlari bir asagi kaydir
						toptenScores.setRecord(m+1,new String(toptenScores.getRecord(m)).getBytes(), 0, new String(toptenScores.getRecord(m)).getBytes().length);
					}
					if(i==1||i==10){
						if(i==1){
						if(score>tScore){ //1. siraya yerlesir, eski birinci 2. olur
							toptenScores.setRecord(2, new String(toptenScores.getRecord(1)).getBytes(), 0, new String(toptenScores.getRecord(1)).getBytes().length);//shift
							toptenScores.setRecord(1, thisScore.getBytes(), 0, thisScore.getBytes().length);
						}else {
							toptenScores.setRecord(2, thisScore.getBytes(), 0, thisScore.getBytes().length);
						}
					}else {
						toptenScores.setRecord(i, thisScore.getBytes(), 0, thisScore.getBytes().length);
						}
					}else {
						toptenScores.setRecord(i+1, thisScore.getBytes(), 0, thisScore.getBytes().length);
						}
					
					// Only the clipped or defaulted name is stored, not the score.
					toptenScores.setRecord(11, name.getBytes(), 0, name.getBytes().length);
					break;
				}
			
			
			}
		} catch (Exception e){
			
		}
		
		
		
	}
}
