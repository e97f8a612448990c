// Stand-in for the Firebase Auth helper that ApiKeyOptions' constructor takes and does not use.
package app.auth.call

class DocumentsViewModel
