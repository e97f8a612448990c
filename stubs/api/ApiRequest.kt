// RxJava 2's Completable under the readable name the questionnaire's view model takes a request by.
package api

typealias ApiRequest = io.reactivex.Completable
