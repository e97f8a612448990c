/*
 * Subclasses a_2 with List<ApiQuestion>; parseSignUpInfo passes its b to Gson.fromJson.
 */
package app.data.settings

import ac.a_2
import com.cydador.android.data.api.responses.models.questions.ApiQuestion

class QuestionListTypeToken() : a_2<List<ApiQuestion>>()
