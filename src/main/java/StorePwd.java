/*
 * Keeps the password held in the shared field sPwd in the record store "Pwd6". storeRecord
 * left-pads sPwd with spaces to 10 characters through addSpace. It then deletes the store and
 * writes that text as the only record of a fresh store, so it has ID 1. getRecord reads record 1
 * back into sPwd, so a caller sets sPwd before storing and reads it after loading. reset clears
 * sPwd and bc.
 */
import javax.microedition.rms.RecordStore;

class StorePwd
{
  /**
   * Input to storeRecord and output of getRecord; getRecord changes it only when a record is read.
   */
  public String sPwd = "";
  private RecordStore rs;
  public boolean bc = false;

  public StorePwd()
  {
  }

  public void reset()
  {
    sPwd = "";
    bc = false;
  }

  public void deleteRecord()
  {
    try
    {
      RecordStore.deleteRecordStore("Pwd6");
    }
    catch(Exception _ex) { }
  }

  public boolean storeRecord()
  {
    // password is stored right-aligned in a 10-character field
    String strTemp = addSpace(sPwd, 10);
    byte record[] = strTemp.getBytes();

    try
    {
      // Removing the old store leaves one record at a time, which is why getRecord can read ID 1.
      RecordStore.deleteRecordStore("Pwd6");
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

  public boolean getRecord()
  {
    int idem = 0;

    try
    {
      openRs();

      // With no record this returns false and leaves sPwd as it was.
      if(rs.getNumRecords() == 0)
      {
        System.out.println("Pwd rms no record");
        rs.closeRecordStore();
        return false;
      }

      byte record[] = rs.getRecord(1);
      String str = new String(record, 0, record.length);
      System.out.println("get rms record:" + str);
      // trim drops the padding, and also spaces the password itself begins or ends with.
      sPwd = str.trim();
      rs.closeRecordStore();
      return true;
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
    return false;
  }
  private void openRs()
  {
    try
    {
      rs = RecordStore.openRecordStore("Pwd6", true);
    }
    catch(Exception ex)
    {
      System.out.println("Error open Pwd recordstore: " + ex);
    }
  }

   /**
    * Right-aligns str in iLen characters, for example "abc" with 10 becomes 7 spaces then "abc";
    * text longer than iLen comes back unpadded.
    */
   private String addSpace(String str,int iLen)
  {
    str = str +"";
    if(str.length() > iLen)
    {
      System.out.println("Error Right, length is exist margin.");
      return str;
    }
    int iAd = iLen - str.length();
    return space(iAd) + str;
  }

   /**
    * The same padding for an integer's decimal text, for example 42 with 5 gives three spaces then
    * "42".
    */
   private String addSpace(int iTmp,int iLen)
  {
    String str = iTmp+"";
    if(str.length() > iLen)
    {
      System.out.println("Error Right, length is exist margin.");
      return str;
    }
    int iAd = iLen - str.length();
    return space(iAd) + str;
  }

   private String space(int iLen)
  {
     String sTmp="";
     // Builds iLen spaces by repeated concatenation; a length of zero or below gives an empty
     // string.
     for (int i=0;i<iLen;i++)
     {
         sTmp += " ";
     }
     return sTmp;
  }
}
