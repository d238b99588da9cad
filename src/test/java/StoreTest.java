/*
 * Exercises StorePwd and StoreN directly, without the MIDlet. Each value is checked by loading it
 * through a new instance, so it must come from storage.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.microemu.app.Common;
import org.microemu.util.MemoryRecordStoreManager;

public class StoreTest
{
  @Before
  public void freshStores()
  {
    // A fresh in-memory manager before each test keeps records from carrying over between tests.
    new Common(null).setRecordStoreManager(new MemoryRecordStoreManager());
  }

  @Test
  public void passwordLongerThanTheFieldIsSavedAndLoadedWhole()
  {
    StorePwd storePwd = new StorePwd();
    // Twelve characters, two more than the form's 10-character password field.
    storePwd.sPwd = "abcdefghijkl";
    storePwd.storeRecord();
    StorePwd loaded = new StorePwd();
    assertTrue(loaded.getRecord());
    assertEquals("abcdefghijkl", loaded.sPwd);
  }

  @Test
  public void deletedPasswordIsGone()
  {
    StorePwd storePwd = new StorePwd();
    storePwd.sPwd = "abc";
    storePwd.storeRecord();
    storePwd.deleteRecord();
    storePwd.reset();
    assertEquals("", storePwd.sPwd);
    assertFalse(new StorePwd().getRecord());
  }

  @Test
  public void numberIsSavedAndLoaded()
  {
    // A negative value checks that the sign survives storage.
    new StoreN().storeRecord(-30);
    assertEquals(-30, new StoreN().getRecord());
  }
}
