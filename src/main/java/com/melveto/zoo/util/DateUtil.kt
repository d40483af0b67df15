/*
 * Reads server dates in yyyy-MM-dd form and shows dates as dd/MM/yy. Input that is not in the
 * server form makes parseLocalDate throw.
 */
package com.melveto.zoo.util

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

object DateUtil {
    private val formatReceivedFromServer= DateTimeFormat.forPattern("yyyy-MM-dd")
    private val formatToShow= DateTimeFormat.forPattern("dd/MM/yy")

    fun stringToDate(dateAsString: String): LocalDate{
        return formatReceivedFromServer.parseLocalDate(dateAsString)
    }

    fun dateToString(date: LocalDate): String{
        return formatToShow.let { date.toString(it) }
    }
}
