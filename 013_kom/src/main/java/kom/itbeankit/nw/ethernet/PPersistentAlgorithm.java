/*
 * Extends the 1-persistent algorithm with a stored probability p and replaces carrier sensing with
 * an empty handler.
 */
package kom.itbeankit.nw.ethernet;

public class PPersistentAlgorithm extends OnePersistentAlgorithm {

   double p;  // 0 <= p <= 1.0

   public PPersistentAlgorithm(double p) {
      super();
      this.p = p;
   }

   public void onCarrierSense() {
      // Intentionally does nothing.
   }
}
