//includation thread: like the registration, with the inclText messages
public class IncludThread extends RegThread {

    public void run () {
        Globals.actionAllowed = false;

        canvas.frame.textArea1.appendHiLit(canvas.inclText1+canvas.inclText2);
        L.drawLetter(g,Globals.MH.connected.x, Globals.MH.connected.y);
        canvas.frame.setCont();

        L.info = "Contains a request from " + Globals.MH.connected.name + " to register MH, now covered by its network area.";
        run1(endX,endY);     //notify HA of Mobile Hosts location
        Globals.FA[0].believeMH = Globals.MH.connected;
        if (Globals.dialogExist[0] == true)
        {
            Globals.Dialogs[0].reDraw2();
        }
        canvas.frame.textArea1.appendHiLit(canvas.inclText3);

        pause(Globals.pauseTime);
        canvas.frame.textArea1.appendHiLit(canvas.inclText4);
        L.info = "Contains an acknowledgement from HA that " + Globals.MH.connected.name + " is allowed to register MH.";

        run1(startX,startY);
        L.eraseLetter(g);
        canvas.frame.setDisabled();

        int i;
        for(i=0 ; Globals.MH.connected != Globals.FA[i];i++)
        {
        }
        Globals.FA[i].believeMH = Globals.MH.connected;
        if (Globals.dialogExist[i] == true)
        {
            Globals.Dialogs[i].reDraw2();
        }
        canvas.frame.textArea1.appendHiLit(canvas.inclText5);
        Globals.actionAllowed = true;

        stop();
    }
}
