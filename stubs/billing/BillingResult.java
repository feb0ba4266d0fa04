/** Stand-in for the in-app billing helper's result, under the plain name the store scene uses. */
package billing;

/**
 * The same result as a.e (the name the activity uses), so that a result made here reaches the
 * activity's purchase listener unchanged.
 */
public class BillingResult extends a.e {
    public BillingResult(int response, String message) {
        super(response, message);
    }
}
