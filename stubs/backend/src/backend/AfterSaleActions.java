// Stand-in for the shop backend: the actions of after-sale and reviews (areas F and G).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

class AfterSaleActions {
    final Actions a;

    AfterSaleActions(Actions a) {
        this.a = a;
    }
}
