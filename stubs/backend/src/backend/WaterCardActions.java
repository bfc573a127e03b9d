// Stand-in for the shop backend: the actions of water cards and water coins (area L).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

class WaterCardActions {
    final Actions a;

    WaterCardActions(Actions a) {
        this.a = a;
    }
}
