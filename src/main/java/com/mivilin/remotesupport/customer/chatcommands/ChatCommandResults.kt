/*
 * Hot stream of command output: each result gets the "Command Output" prefix and goes only to
 * current subscribers, with no replay of earlier results.
 */
package com.mivilin.remotesupport.customer.chatcommands

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ChatCommandResults {
    private val results = PublishSubject.create<String>()

    fun getResults(): Observable<String> {
        return results
    }

    fun postResult(commandResult: String) {
        results.onNext("Command Output:\n\n$commandResult")
    }
}
