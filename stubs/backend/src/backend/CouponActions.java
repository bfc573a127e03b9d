// Stand-in for the shop backend: the actions of coupons, deduction tickets, points and addresses (areas H and I).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

class CouponActions {
    final Actions a;

    CouponActions(Actions a) {
        this.a = a;
    }
}
