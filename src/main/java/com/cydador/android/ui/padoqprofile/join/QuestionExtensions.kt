package com.cydador.android.ui.padoqprofile.join

import app.questionnaire.question.Question

/** Question.isMandatory() under the property name the join pager reads. */
internal val Question.isMandatory: Boolean get() = isMandatory()
