/*
 * Converts between a JSON array string of question objects and a list of Question subtypes,
 * choosing the subtype from each object's "type" string. parseQuestions and toJson use the same
 * key mapping in both directions: label and title, questionNumber and order, adminOnly and
 * optional, disabled and hidden, queryTag and hint, and skipToQuestion and maxLength. A null input
 * stays null in both methods. An empty list is written as an empty string, and parseQuestions
 * reads a blank string back as an empty list.
 */
package app.json.converters

import app.mapper.nullIfBlank
import app.questionnaire.question.ChoiceQuestion
import app.questionnaire.question.MultiChoiceQuestion
import app.questionnaire.question.Question
import app.questionnaire.question.TextQuestion
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class QuestionListConverter() {
    /**
     * Parse the [Question] list from json
     */
    fun parseQuestions(json: String?): List<Question>? {
        json ?: return null
        // A blank string is the form toJson writes for an empty list, so it reads back as an empty
        // list rather than going to JSONArray.
        if (json.isBlank()) return emptyList()
        val array = JSONArray(json)
        val questionList: MutableList<Question> = mutableListOf()
        // objectAt casts each element to JSONObject, so an element that is not an object throws
        // and the whole parse fails.
        val objectAt = JsonObjectAtIndex(array)
        for (index in 0 until array.length()) {
                val item = objectAt(index)
                // getString throws JSONException when "type" or "label" is missing, and that
                // aborts the whole list rather than skipping the one item.
                val type = item.getString("type")
                // optString returns an empty string for a missing key, and nullIfBlank is then
                // applied to that result.
                val id = item.optString("id").nullIfBlank()
                val label = item.getString("label")
                // Catching JSONException makes a missing or non-boolean value null rather than
                // false, so the flag keeps three states and toJson leaves the key out again.
                val adminOnly = try {
                    item.getBoolean("adminOnly")
                } catch (e: JSONException) {
                    null
                }
                val number = try {
                    item.getInt("questionNumber")
                } catch (e: JSONException) {
                    null
                }
                val disabled = try {
                    item.getBoolean("disabled")
                } catch (e: JSONException) {
                    null
                }
                val queryTag = item.optString("queryTag").nullIfBlank()

                // maxLength is read from the skipToQuestion key, which is the same key toJson
                // writes it to.
                val maxLength = try {
                    item.getInt("skipToQuestion")
                } catch (e: JSONException) {
                    null
                }
                // Type strings other than the three handled here add nothing, so the result can be
                // shorter than the array.
                when (type) {
                    "InfoItem" -> {
                        val format = item.optString("format").nullIfBlank()
                        val answer = item.optString("answer").nullIfBlank()

                        TextQuestion(
                            title = label,
                            id = id.orEmpty(),
                            order = number,
                            optional = adminOnly,
                            hidden = disabled,
                            hint = queryTag.orEmpty(),
                            maxLength = maxLength,
                            answer = answer,
                            pattern = format
                        ).let { questionList.add(it) }
                    }
                    "ChoiceInfoItem" -> {
                        val choices: MutableList<String> = mutableListOf()
                        val jsonChoices = item.getJSONArray("options")
                        // A missing nextQuestions array leaves this null, and orEmpty below turns
                        // it into an empty list. Each entry is read with getInt.
                        val nextQuestions = item.optJSONArray("nextQuestions")?.let { recordedChoices ->
                            val nextQuests = arrayListOf<Int>()
                            (0 until recordedChoices.length()).forEach { nextQuests.add(recordedChoices.getInt(it)) }
                            nextQuests
                        }
                        val answer = item.optString("answer").nullIfBlank()

                        for (i in 0 until jsonChoices.length()) {
                            choices += jsonChoices.getString(i)
                        }
                        val optionIds = nextQuestions

                        ChoiceQuestion(
                            title = label,
                            id = id.orEmpty(),
                            order = number,
                            optional = adminOnly,
                            hidden = disabled,
                            hint = queryTag.orEmpty(),
                            maxLength = maxLength,
                            options = choices,
                            optionIds = optionIds.orEmpty(),
                            answer = answer
                        ).let { questionList.add(it) }
                    }
                    "ChoicesInfoItem" -> {
                        val recordedChoices = item.getJSONArray("options")
                        // All selected answers are stored as one comma-joined string, the form
                        // that toJson writes.
                        val recordedAnswers = item.optString("answers").nullIfBlank()
                        val choices: MutableList<String> = mutableListOf()
                        for (i in 0 until recordedChoices.length()) {
                            choices += recordedChoices.getString(i)
                        }
                        // Splitting on every comma turns "Red,Blue" into [Red, Blue]. A missing
                        // answers key gives null rather than an empty list.
                        val selectedValues = recordedAnswers?.split(",")

                            MultiChoiceQuestion(
                            title = label,
                            id = id.orEmpty(),
                            order = number,
                            optional = adminOnly,
                            hidden = disabled,
                            hint = queryTag.orEmpty(),
                            maxLength = maxLength,
                            options = choices,
                            selected = selectedValues
                        ).let { questionList.add(it) }
                    }
                }
        }
        return questionList
    }

    /**
     * A null options list produces an empty JSONArray, so "options" is always written and
     * getJSONArray in parseQuestions finds it.
     */
    fun convertOptions(options : List<String>?) = JSONArray().run {
        options.orEmpty().forEach { put(it) }
        this
    }

    /**
     * Convert the [Question] object back to the json format
     */
    fun toJson(questions: List<Question>?): String? {
        questions ?: return null

        // An empty list becomes an empty string, which parseQuestions maps back to an empty list.
        if (questions.isEmpty()) return ""

        val array = JSONArray()

        questions.forEach {
            val item = JSONObject()


            item.put("label", it.title)
            // Each shared field is written only when it is non-null, so a missing key parses back
            // as null and round-trips.
            it.id?.let { id -> item.put("id", id) }
            it.order?.let { order -> item.put("questionNumber", order) }
            it.isOptional?.let { adminOnly -> item.put("adminOnly", adminOnly) }
            it.isHidden?.let { disabled -> item.put("disabled", disabled) }
            it.hint?.let { hint -> item.put("queryTag", hint) }
            // maxLength goes under skipToQuestion, matching the key parseQuestions reads.
            it.maxLength?.let { maxLength -> item.put("skipToQuestion", maxLength) }

            when (it) {
                is TextQuestion -> {
                    item.put("type", "InfoItem")
                    it.answer?.let { answer -> item.put("answer", answer) }
                    it.pattern?.let { format -> item.put("format", format) }
                }
                is ChoiceQuestion -> {
                    item.put("type", "ChoiceInfoItem")
                    it.answer?.let { answer -> item.put("answer", answer) }
                    // nextQuestions is written only for non-null optionIds. Because parseQuestions
                    // replaces a missing array with an empty list, null optionIds come back as
                    // empty.
                    it.optionIds?.let { options ->
                        val idOptions = JSONArray()
                        options.forEach { id ->
                            idOptions.put(id)
                        }
                        item.put("nextQuestions", idOptions)
                    }
                    item.put("options", convertOptions(it.options))

                }
                is MultiChoiceQuestion -> {
                    item.put("type", "ChoicesInfoItem")
                    // Joining with a comma matches the split in parseQuestions, so [Red, Blue] is
                    // written as "Red,Blue".
                    val selectedOptions = it.selected?.joinToString(separator = ",")
                    selectedOptions?.let{ selected -> item.put("answers", selected) }
                    item.put("options", convertOptions(it.options))
                }
            }
            array.put(item)
        }
        return array.toString()
    }
}
