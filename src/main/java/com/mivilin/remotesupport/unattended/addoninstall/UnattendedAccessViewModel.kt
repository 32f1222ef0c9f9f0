/*
 * Runs the unattended-access requirement flow as a stream of states. Each state is pushed into one
 * BehaviorSubject, and two subscriptions send it on to the `state` LiveData and to `StateTracker`,
 * which turns it into an analytics event. The constructor's requirement sets the first state.
 * `emitNotSatisfied` and `satisfy` push the later ones. Every subscription, including pending
 * install checks, sits in one CompositeDisposable that `onCleared` disposes.
 */
package com.mivilin.remotesupport.unattended.addoninstall

import analytics.tracking.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivilin.remotesupport.customer.analytics.AnalyticsEvents
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

/**
 * A null requirement means unattended access is not supported here, so the flow starts and stays
 * at Idle.
 */
internal class UnattendedAccessViewModel(
	private val requirement: UnattendedAccessRequirement?,
	tracker: EventTracker
) : ViewModel() {

	/**
	 * Values arrive through postValue, so states posted in quick succession can merge. For
	 * example, SatisfyingRequirement followed at once by RequirementSatisfied may reach observers
	 * as only the second state, though the tracker still sees both.
	 */
	val state = MutableLiveData<UnattendedAccessState>()

	/**
	 * A BehaviorSubject replays its latest state to any new subscriber, so the initial state is
	 * not lost.
	 */
	private val stateSubject: BehaviorSubject<UnattendedAccessState> = BehaviorSubject.create()

	private var disposables = CompositeDisposable()

	init {
		// Every emitted state goes to the observers and to the tracker
		disposables.add(stateSubject.subscribe(state::postValue))
		disposables.add(stateSubject.subscribe(StateTracker(tracker)))
		// Checked once at construction. A later install is noticed only through `satisfy` or
		// `emitNotSatisfied`.
		if (requirement == null)
			stateSubject.onNext(UnattendedAccessState.Idle)
		else if (requirement.isInstalled())
			stateSubject.onNext(UnattendedAccessState.RequirementSatisfied(requirement))
		else
			stateSubject.onNext(UnattendedAccessState.RequirementIsNotSatisfied(requirement))
	}

	override fun onCleared() {
		super.onCleared()
		// Disposing cancels any install-state subscription still pending, so no state is emitted
		// after clearing.
		disposables.dispose()
	}

	fun emitNotSatisfied() {
		// Does nothing when the view model was built without a requirement.
		requirement?.let { stateSubject.onNext(UnattendedAccessState.RequirementIsNotSatisfied(requirement)) }
	}

	/**
	 * The parameter shadows the constructor's requirement. SatisfyingRequirement always comes
	 * first, then either RequirementSatisfied at once or the outcome of getInstallState().
	 */
	fun satisfy(requirement: UnattendedAccessRequirement) {
		stateSubject.onNext(UnattendedAccessState.SatisfyingRequirement(requirement))
		if (requirement.isInstalled())
			stateSubject.onNext(UnattendedAccessState.RequirementSatisfied(requirement))
		else {
			// Held in `disposables` so that `onCleared` cancels it. Its callbacks may arrive on
			// any thread, which the LiveData side tolerates because it uses postValue.
			disposables.add(
				requirement
					.getInstallState()
					.subscribe(
						{ succeeded ->
							if (succeeded)
								stateSubject.onNext(UnattendedAccessState.RequirementSatisfied(requirement))
							else {
								// A plain `false` result carries no cause, so a message-less
								// Exception stands in for the throwable.
								stateSubject.onNext(
									UnattendedAccessState.FailedToSatisfyRequirement(
										requirement,
										Exception()
									)
								)
							}
						},
						{ exception ->
							stateSubject.onNext(UnattendedAccessState.FailedToSatisfyRequirement(requirement, exception))
						}
					)
			)
		}
	}

	/**
	 * The `when` is used as an expression over a sealed class, so adding a new state fails to
	 * compile until an event is mapped for it.
	 */
	class StateTracker(private val tracker: EventTracker) : Consumer<UnattendedAccessState> {

		override fun accept(state: UnattendedAccessState) {
			tracker.track(
				when (state) {
					UnattendedAccessState.Idle -> AnalyticsEvents.UnattendedEvents.unattendedNotSupported()
					is UnattendedAccessState.FailedToSatisfyRequirement -> AnalyticsEvents.UnattendedEvents.requirementFailed(
						state.unattendedAccessRequirement.getInstruction(),
						state.throwable
					)
					is UnattendedAccessState.RequirementIsNotSatisfied -> AnalyticsEvents.UnattendedEvents.requirementNotSatisfied(
						state.unattendedAccessRequirement.getInstruction()
					)
					is UnattendedAccessState.SatisfyingRequirement -> AnalyticsEvents.UnattendedEvents.satisfyingRequirement(
						state.unattendedAccessRequirement.getInstruction()
					)
					is UnattendedAccessState.RequirementSatisfied -> AnalyticsEvents.UnattendedEvents.requirementSatisfied(
						state.unattendedAccessRequirement.getInstruction()
					)
				}
			)
		}
	}

	sealed class UnattendedAccessState {
		data class RequirementIsNotSatisfied(val unattendedAccessRequirement: UnattendedAccessRequirement) :
			UnattendedAccessState()

		data class SatisfyingRequirement(val unattendedAccessRequirement: UnattendedAccessRequirement) :
			UnattendedAccessState()

		data class FailedToSatisfyRequirement(
			val unattendedAccessRequirement: UnattendedAccessRequirement,
			val throwable: Throwable
		) :
			UnattendedAccessState()

		data class RequirementSatisfied(val unattendedAccessRequirement: UnattendedAccessRequirement) :
			UnattendedAccessState()

		object Idle : UnattendedAccessState()
	}
}
