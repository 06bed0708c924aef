/*
 * Works directly on the hlpvs TOP 10 store and the levels speed record, reseeding the store for
 * each test. Rows 1 to 10 hold score:name by rank, and row 11 holds the last name entered.
 */
import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** The TOP 10 table and the saved speed, on the phone's record stores. */
public class RecordsTest {

    @BeforeClass
    public static void phone() throws Exception {
        // Starting the phone once sets up the in-memory record stores that the tests use.
        Phone.start();
    }

    private static hlpvs seeded() throws Exception {
        // The store is opened and closed first because RecordStore.deleteRecordStore fails on an
        // open store. A fresh hlpvs then reseeds it.
        new hlpvs().toptenScores.closeRecordStore();
        RecordStore.deleteRecordStore("TOPTEN_ESLESTIRMECE");
        hlpvs h = new hlpvs();
        h.populateTopTen();
        return h;
    }

    private static String row(hlpvs h, int i) throws Exception {
        return new String(h.toptenScores.getRecord(i));
    }

    private static void enter(hlpvs h, int score, String name) {
        h.score = score;
        // Each entry must qualify first, so setRecord is only tried with a ranking score.
        assertTrue(h.checkIfTopTenScore());
        h.setRecord(name);
    }

    @Test
    public void setRecordPutsTheScoreInItsRank() throws Exception {
        hlpvs h = seeded();
        enter(h, 7000, "NEO");
        assertEquals("7000:NEO", row(h, 1));
        assertEquals("6000:ALICE", row(h, 2));
        assertEquals("1500:PixelTwo", row(h, 10));
        // 3200 falls between 3500 and 3000, so it takes rank 6 and the old tenth row, 1500, drops
        // off.
        enter(h, 3200, "ZED");
        assertEquals("3500:ROVER", row(h, 5));
        assertEquals("3200:ZED", row(h, 6));
        assertEquals("3000:Mira", row(h, 7));
        assertEquals("1700:KOBI", row(h, 10));
        // equal to the tenth row still qualifies and takes that row
        enter(h, 1700, "EVE");
        assertEquals("2000:NightOwl", row(h, 9));
        assertEquals("1700:EVE", row(h, 10));
        assertEquals("EVE", row(h, 11));
        // 1699 is one below the tenth row's 1700, so it no longer qualifies.
        h.score = 1699;
        assertFalse(h.checkIfTopTenScore());
    }

    @Test
    public void aBlankNameIsStoredAsPlayerAndALongOneIsCut() throws Exception {
        hlpvs h = seeded();
        enter(h, 5000, "");
        assertEquals("5000:PLAYER", row(h, 2));
        assertEquals("PLAYER", row(h, 11));
        enter(h, 5000, "ABCDEFGHIJKLMNOPQ");
        // A second 5000 goes below the first one, at rank 3, and the 17-letter name keeps only its
        // first 15 letters.
        assertEquals("5000:ABCDEFGHIJKLMNO", row(h, 3));
        assertEquals("ABCDEFGHIJKLMNO", row(h, 11));
    }

    @Test
    public void theSavedSpeedIsReadBackAndABadRecordFallsBackToNormal() throws Exception {
        levels l = new levels();
        // the launch stored 0 in the new store
        assertEquals(0, l.saved_level);
        l.Settings.setRecord(1, "x".getBytes(), 0, 1);
        // When record 1 holds "x", the speed reads back as 1.
        assertEquals(1, new levels().saved_level);
    }
}
