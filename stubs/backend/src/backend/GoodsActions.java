// Stand-in for the shop backend: the actions of browsing, search and the goods detail (area B: flash sales, promotions, recommendations).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

class GoodsActions {
    final Actions a;

    GoodsActions(Actions a) {
        this.a = a;
    }
}
