// Stand-in for the shop backend: the actions of the cart and checkout (areas C and D: settlement, cart coupons, delivery times, payment).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

class CheckoutActions {
    final Actions a;

    CheckoutActions(Actions a) {
        this.a = a;
    }
}
