package mobi.evraren.sayest.common.eventbus

import mobi.evraren.sayest.common.util.isDebugBuild
import org.greenrobot.eventbus.EventBus

/**
 * EventBus singleton
 */
object Bus {

    /**
     * Volatile so every thread reads the current instance.
     */
    @Volatile
    private var instance = createInstance()

    /**
     * Emit an event to whoever is listening
     */
    fun post(event: Any) {
        // With event inheritance off, only subscribers of the exact event class receive it, not
        // subscribers of its supertypes.
        instance.post(event)
    }

    /**
     * Register subscriber to the event bus if it isn't registered yet.
     */
    fun subscribe(subscriber: Any) {
        // Skip subscribers already registered, because EventBus throws when the same subscriber
        // registers twice.
        if (instance.isRegistered(subscriber)) {
            return
        }

        instance.register(subscriber)
    }

    /**
     * Unregister subscriber from event bus.
     */
    fun unsubscribe(subscriber: Any) {
        instance.unregister(subscriber)
    }

    /**
     * Configure and create instance of greenrobot's event bus.
     */
    private fun createInstance() = EventBus.builder()
        .eventInheritance(false)
        .logNoSubscriberMessages(isDebugBuild())
        .logSubscriberExceptions(isDebugBuild())
        .build()
}
