import graphics.Slider;

/**
 * Klasse GaussSlider
 * <u>Beschreibung:</u> Bei dieser Klasse handelt es sich um ein Slider-Objekt.
 * Es bietet die Funktionalitaet eines normalen Sliders.
 *
 */
class GaussSlider extends Slider {

    /**
     * Die Methode <u>Motion</u> sorgt dafür, dass der Wert des Velers direkt an
     * den Kanal weitergegeben wird.
     */
    protected void Motion() {
        // Slider value 0 to 100 becomes a channel probability of 0.0 to 1.0.
        Global.channel.m_dDestroyP=(double)( GetValue()/100.0);

    }
}
