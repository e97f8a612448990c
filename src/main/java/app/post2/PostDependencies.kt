/*
 * Pairs the template generator with the CalendarApi2 repository it is given.
 */
package app.post2

import api.CalendarApi2
import com.cydador.android.domain.usecase.post.ExtTypeTemplateGenerator

class PostDependencies(val generator: ExtTypeTemplateGenerator, val repository: CalendarApi2)
