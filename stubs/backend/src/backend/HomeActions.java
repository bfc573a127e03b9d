// Stand-in for the shop backend: the actions of the app shell, home and discovery (area A: older home page, adverts, scan, messages, sites).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

class HomeActions {
    final Actions a;

    HomeActions(Actions a) {
        this.a = a;
    }
}
