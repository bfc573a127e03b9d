// Stand-in for the shop backend: the actions of orders (area E: detail, cancel, delete, buy again, urge, tracking, invoices).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

class OrderActions {
    final Actions a;

    OrderActions(Actions a) {
        this.a = a;
    }
}
