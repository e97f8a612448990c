package app.persona2

import app.membership2.Group2 as Person
import com.cydador.android.data.api.responses.models.persona.ApiPersona
import ix.h_2

object ApiPersonaMapper : h_2<ApiPersona, Person> {
    override fun apply(source: ApiPersona): Person {
        return source.toDomain()
    }
}
