// Stand-in for the shop backend: the actions of the account and sub-accounts (areas J and K).
// One method per action, named as the form's `action`, computed from the data file and the state
// kept in Actions (a).
package backend;

class AccountActions {
    final Actions a;

    AccountActions(Actions a) {
        this.a = a;
    }
}
