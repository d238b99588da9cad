/*
 * Shows a form with a password field and a numeric N field, filled from StorePwd and StoreN when
 * the app starts. Save writes both fields back and shows an error Alert if either write fails.
 * Delete removes both records, resets the stores and empties the fields, and Exit ends the MIDlet.
 * startApp must run before commandAction, because it creates the stores and fields that
 * commandAction uses.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class Security extends MIDlet implements CommandListener
{
  private StorePwd storePwd;
  private StoreN storeN;
  /**
   * Package visibility lets SecurityTest set these fields and fire the commands directly.
   */
  TextField tfPwd;
  TextField tfN;
  Command cmdSave = new Command("Save", Command.SCREEN, 1);
  Command cmdDelete = new Command("Delete", Command.SCREEN, 2);
  Command cmdExit = new Command("Exit", Command.EXIT, 1);

  public void startApp()
  {
    // Fresh stores on every startApp, so calling it again reloads what storage holds.
    storePwd = new StorePwd();
    storeN = new StoreN();
    String sPwd = "";
    if(storePwd.getRecord())
    {
      sPwd = storePwd.sPwd;
    }
    // the password field is as wide as the field StorePwd stores
    tfPwd = new TextField("Password", sPwd, 10, TextField.ANY);
    // Eleven characters fit the longest int, -2147483648.
    tfN = new TextField("N", storeN.getRecord() + "", 11, TextField.NUMERIC);
    Form form = new Form("Security");
    form.append(tfPwd);
    form.append(tfN);
    form.addCommand(cmdSave);
    form.addCommand(cmdDelete);
    form.addCommand(cmdExit);
    form.setCommandListener(this);
    Display.getDisplay(this).setCurrent(form);
  }

  public void pauseApp()
  {
  }

  public void destroyApp(boolean unconditional)
  {
  }

  public void commandAction(Command c, Displayable d)
  {
    if(c == cmdSave)
    {
      storePwd.sPwd = tfPwd.getString();
      boolean bSaved = storePwd.storeRecord();
      try
      {
        // an empty N field leaves N as it is
        bSaved = storeN.storeRecord(Integer.parseInt(tfN.getString())) && bSaved;
      }
      catch(Exception _ex) { }
      if(!bSaved)
      {
        Display.getDisplay(this).setCurrent(new Alert("Security", "Not saved", null, AlertType.ERROR));
      }
    }
    else if(c == cmdDelete)
    {
      storePwd.deleteRecord();
      storePwd.reset();
      storeN.deleteRecord();
      storeN.reset();
      tfPwd.setString("");
      tfN.setString("");
    }
    else if(c == cmdExit)
    {
      notifyDestroyed();
    }
  }
}
