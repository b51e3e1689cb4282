//includation thread: like the registration, with the inclText messages
public class IncludThread extends RegThread {

    String requestText() {
        // The request is the two include texts joined with no separator.
        return canvas.inclText1+canvas.inclText2;
    }

    String requestInfo() {
        return "Contains a request from " + Globals.MH.connected.name + " to register MH, now covered by its network area.";
    }

    void haAgreed() {
        // Both agreement texts are highlighted in turn, with the global pause between them so they
        // appear one after another.
        canvas.frame.textArea1.appendHiLit(canvas.inclText3);
        pause(Globals.pauseTime);
        canvas.frame.textArea1.appendHiLit(canvas.inclText4);
    }

    String doneText() {
        return canvas.inclText5;
    }
}
