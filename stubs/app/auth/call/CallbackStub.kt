// Stand-in for the Firebase Auth service callback base (no remote service calls back here).
package app.auth.call

abstract class CallbackStub
