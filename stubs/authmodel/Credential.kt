// Stand-in for the Firebase Auth credential type (sign-in is not rebuilt: no credential is checked).
package authmodel

abstract class Credential
