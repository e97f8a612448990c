// observeOn(main) in the extension form the attachment download imports: app.scheduling.observeOnMain.
package reactive

import app.persona.PersonaRepository
import app.scheduling.observeOnMain

fun <T> PersonaRepository.observeOnUi(source: cx.v_2<T>): cx.v_2<T> = observeOnMain(this, source)
