/*
 * Keeps one integer in the record store "N" as its decimal text. storeRecord deletes the store and
 * writes a single record into a fresh one, and getRecord reads that record back by ID 1. Both open
 * the store through openRs and close it before returning. Errors are caught and end as false or 0.
 */
import javax.microedition.rms.RecordStore;

class StoreN
{
  private int iN = 0;
  private RecordStore rs;

  public StoreN()
  {
  }

  public void reset()
  {
    iN = 0;
  }

  public void deleteRecord()
  {
    try
    {
      RecordStore.deleteRecordStore("N");
    }
    catch(Exception _ex) { }
  }

  public boolean storeRecord(int iNTmp)
  {
    String strTemp = iNTmp +"";
    byte record[] = strTemp.getBytes();

    try
    {
      // Deleting first makes the next addRecord get ID 1, which getRecord reads; a missing store
      // throws here and is ignored.
      RecordStore.deleteRecordStore("N");
    }
    catch(Exception _ex) { }
    try
    {
      openRs();
      rs.addRecord(record, 0, record.length);
      rs.closeRecordStore();
      return true;
    }
    catch(Exception ex)
    {
      System.out.println("error store pwd record :" + ex);
      try
      {
          rs.closeRecordStore();
      }
      catch(Exception _ex) { }
    }
    return false;
  }

  public int getRecord()
  {
    int idem = 0;

    try  {
      openRs();
      // An empty store returns 0, the same value as a stored 0 or any read failure.
      if(rs.getNumRecords() == 0) {
        System.out.println("Pwd rms no record");
        rs.closeRecordStore();
        return 0;
      }
      byte record[] = rs.getRecord(1);
      String str = new String(record, 0, record.length);
      System.out.println("get rms record:" + str);
      // For example "42" gives 42; text that is not a number throws, and the method returns 0.
      iN = Integer.parseInt(str.trim());
      rs.closeRecordStore();
      return iN;
    }
    catch(Exception e)
    {
      System.out.println("Error get rms record:" + e + "[" + idem + "]");
      try
      {
          rs.closeRecordStore();
      }
      catch(Exception _ex) { }
    }
    return 0;
  }
 
  private void openRs()
  {
    try
    {
      // With true the store is created if absent; if opening fails, rs keeps its old value.
      rs = RecordStore.openRecordStore("N", true);
    }
    catch(Exception ex)
    {
      System.out.println("Error open N recordstore: " + ex);
    }
  }
}
