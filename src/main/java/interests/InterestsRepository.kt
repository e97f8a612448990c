/*
 * Supplies zones by fetching interests and mapping each interest name to a Text, deduplicated into
 * a set; a null list yields an empty set.
 */
package interests

import app.api.InterestApi
import app.model14.Text
import com.cydador.android.data.api.responses.InterestsResponse
import api.ZoneApi
import ix.h_2

class InterestsRepository(private val api: InterestApi) : ZoneApi {

    override fun getZones() = api.getInterests().n(InterestsMapper)

    private object InterestsMapper : h_2<InterestsResponse, Set<Text>> {

        override fun apply(response: InterestsResponse): Set<Text> = response.interests.orEmpty().map { interest -> Text(interest.name) }.toSet()
    }
}
