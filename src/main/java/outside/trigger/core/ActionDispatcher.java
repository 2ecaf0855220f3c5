/*
 * Sends analytics events through EventLogger for three families of actions, each selected by an
 * integer kind. Every dispatch method first logs its family's general event and then, through a
 * switch on kind, at most one kind-specific event, so the general event always comes before the
 * specific one. The helper methods called between these steps only read the class name or run
 * local counting loops. They touch no fields, so they change neither which events are logged nor
 * their order. The class has no state and is reached through INSTANCE.
 */
package outside.trigger.core;

import kotlin.Pair;

import app.core.tipi.analytics.events.TypedAnalyticsEvent;
import app.core.tipi.analytics.events.EventLogger;

/**
 * Final, so its methods cannot be overridden and getClass() in every helper returns
 * ActionDispatcher itself.
 */
public final class ActionDispatcher {
    /**
     * The only instance: the constructor is private and nothing else in the class creates one. The
     * class holds no fields, so calls from several threads share no mutable state here.
     */
    public static final ActionDispatcher INSTANCE = new ActionDispatcher();

    // Logs the general event, then the event that belongs to the given kind.
    public final void dispatchFirst(int kind) {
        // Logged before the switch for every kind, including kinds that have no case of their own.
        TypedAnalyticsEvent event = TypedAnalyticsEvent.FIRST_DISPATCHED;
        // An empty parameter array, so the event is logged with no key-value pairs.
        Pair[] params = {};
        // These four helper calls run before the general event is logged, and their results are
        // discarded.
        phaseLabel();
        pauseBriefly();
        tickPhase();
        labelState();
        EventLogger.logTypedEvent(event, params);
        // Kinds 1 to 16, except 6 and 15, each add one FIRST_KIND_n event. Kinds 6 and 15 stop
        // after the general event, and any other value, such as 0 or 17, goes to default, which
        // logs nothing further.
        switch (kind) {
            case 1:
                // Uses the logTypedEvent overload that takes no parameter array.
                EventLogger.logTypedEvent(TypedAnalyticsEvent.FIRST_KIND_1);
                pauseBriefly();
                phaseLabel();
                break;
            case 2:
                TypedAnalyticsEvent e2 = TypedAnalyticsEvent.FIRST_KIND_2;
                idleShort();
                Pair[] params2 = {};
                pauseBriefly();
                idleShort();
                EventLogger.logTypedEvent(e2, params2);
                break;
            case 3:
                TypedAnalyticsEvent e3 = TypedAnalyticsEvent.FIRST_KIND_3;
                Pair[] params3 = {};
                describePhase();
                EventLogger.logTypedEvent(e3, params3);
                break;
            case 4:
                // Here the event is logged before the helpers run, while other cases log after
                // them; since the helpers share no state, the logged result is the same either
                // way.
                EventLogger.logTypedEvent(TypedAnalyticsEvent.FIRST_KIND_4);
                pauseBriefly();
                describePhase();
                break;
            case 5:
                TypedAnalyticsEvent e5 = TypedAnalyticsEvent.FIRST_KIND_5;
                tickPhase();
                pauseBriefly();
                Pair[] params5 = {};
                describePhase();
                labelState();
                EventLogger.logTypedEvent(e5, params5);
                break;
            // Matched explicitly but empty, so kind 6 yields only FIRST_DISPATCHED.
            case 6:
                break;
            case 7:
                TypedAnalyticsEvent e7 = TypedAnalyticsEvent.FIRST_KIND_7;
                Pair[] params7 = {};
                pauseBriefly();
                EventLogger.logTypedEvent(e7, params7);
                describePhase();
                break;
            case 8:
                TypedAnalyticsEvent e8 = TypedAnalyticsEvent.FIRST_KIND_8;
                refreshState();
                Pair[] params8 = {};
                refreshState();
                EventLogger.logTypedEvent(e8, params8);
                break;
            case 9:
                TypedAnalyticsEvent e9 = TypedAnalyticsEvent.FIRST_KIND_9;
                syncPhase();
                EventLogger.logTypedEvent(e9);
                break;
            case 10:
                TypedAnalyticsEvent e10 = TypedAnalyticsEvent.FIRST_KIND_10;
                Pair[] params10 = {};
                labelState();
                EventLogger.logTypedEvent(e10, params10);
                break;
            case 11:
                TypedAnalyticsEvent e11 = TypedAnalyticsEvent.FIRST_KIND_11;
                phaseLabel();
                describePhase();
                Pair[] params11 = {};
                refreshState();
                phaseLabel();
                EventLogger.logTypedEvent(e11, params11);
                break;
            case 12:
                TypedAnalyticsEvent e12 = TypedAnalyticsEvent.FIRST_KIND_12;
                Pair[] params12 = {};
                pauseBriefly();
                EventLogger.logTypedEvent(e12, params12);
                tickPhase();
                refreshState();
                break;
            case 13:
                TypedAnalyticsEvent e13 = TypedAnalyticsEvent.FIRST_KIND_13;
                tickPhase();
                pauseBriefly();
                idleShort();
                Pair[] params13 = {};
                pauseBriefly();
                EventLogger.logTypedEvent(e13, params13);
                labelState();
                pauseBriefly();
                break;
            case 14:
                TypedAnalyticsEvent e14 = TypedAnalyticsEvent.FIRST_KIND_14;
                idleShort();
                Pair[] params14 = {};
                labelState();
                idleShort();
                EventLogger.logTypedEvent(e14, params14);
                refreshState();
                phaseLabel();
                break;
            case 15:
                break;
            case 16:
                TypedAnalyticsEvent e16 = TypedAnalyticsEvent.FIRST_KIND_16;
                describePhase();
                // Logged without a parameter array, as in cases 1, 4 and 9.
                EventLogger.logTypedEvent(e16);
                syncPhase();
                tickPhase();
                refreshState();
                describePhase();
                break;
            // Only reads the class name; no event is logged for unknown kinds.
            default:
                labelState();
                break;
        }
    }

    /**
     * Logs SECOND_DISPATCHED, then the SECOND_KIND_n event for kinds 1 to 5, 7 to 14 and 16. Kinds
     * 6 and 15 have no case here and fall to the empty default, so, like 0 or 17, they produce
     * only the general event.
     */
    public final void dispatchSecond(int kind) {
        TypedAnalyticsEvent e1 = TypedAnalyticsEvent.SECOND_DISPATCHED;
        idleShort();
        phaseLabel();
        // Logged with no parameter array, before the switch, for every kind.
        EventLogger.logTypedEvent(e1);
        refreshState();
        labelState();
        // The switch runs after refreshState and labelState, and the general event is logged
        // before both.
        switch (kind) {
            case 1:
                // Local variable numbers don't match the kind: e2 holds SECOND_KIND_1 and e6 holds
                // SECOND_KIND_7, so read the constant rather than the variable name when editing a
                // case.
                TypedAnalyticsEvent e2 = TypedAnalyticsEvent.SECOND_KIND_1;
                phaseLabel();
                Pair[] p1 = {};
                phaseLabel();
                phaseLabel();
                tickPhase();
                syncPhase();
                describePhase();
                EventLogger.logTypedEvent(e2, p1);
                break;
            case 2:
                TypedAnalyticsEvent e3 = TypedAnalyticsEvent.SECOND_KIND_2;
                describePhase();
                refreshState();
                Pair[] p2 = {};
                describePhase();
                EventLogger.logTypedEvent(e3, p2);
                idleShort();
                break;
            case 3:
                TypedAnalyticsEvent e4 = TypedAnalyticsEvent.SECOND_KIND_3;
                Pair[] p3 = {};
                describePhase();
                EventLogger.logTypedEvent(e4, p3);
                describePhase();
                phaseLabel();
                refreshState();
                break;
            case 4:
                TypedAnalyticsEvent e5 = TypedAnalyticsEvent.SECOND_KIND_4;
                pauseBriefly();
                EventLogger.logTypedEvent(e5);
                break;
            case 5:
                EventLogger.logTypedEvent(TypedAnalyticsEvent.SECOND_KIND_5);
                refreshState();
                break;
            case 7:
                TypedAnalyticsEvent e6 = TypedAnalyticsEvent.SECOND_KIND_7;
                labelState();
                EventLogger.logTypedEvent(e6);
                phaseLabel();
                idleShort();
                break;
            case 8:
                TypedAnalyticsEvent e7 = TypedAnalyticsEvent.SECOND_KIND_8;
                tickPhase();
                EventLogger.logTypedEvent(e7);
                refreshState();
                break;
            case 9:
                TypedAnalyticsEvent e8 = TypedAnalyticsEvent.SECOND_KIND_9;
                refreshState();
                pauseBriefly();
                syncPhase();
                syncPhase();
                EventLogger.logTypedEvent(e8);
                phaseLabel();
                break;
            case 10:
                TypedAnalyticsEvent e9 = TypedAnalyticsEvent.SECOND_KIND_10;
                describePhase();
                Pair[] p4 = {};
                pauseBriefly();
                idleShort();
                pauseBriefly();
                EventLogger.logTypedEvent(e9, p4);
                pauseBriefly();
                describePhase();
                labelState();
                refreshState();
                break;
            case 11:
                TypedAnalyticsEvent e10 = TypedAnalyticsEvent.SECOND_KIND_11;
                pauseBriefly();
                EventLogger.logTypedEvent(e10);
                break;
            case 12:
                TypedAnalyticsEvent e11 = TypedAnalyticsEvent.SECOND_KIND_12;
                labelState();
                syncPhase();
                Pair[] p5 = {};
                refreshState();
                tickPhase();
                EventLogger.logTypedEvent(e11, p5);
                break;
            case 13:
                TypedAnalyticsEvent e12 = TypedAnalyticsEvent.SECOND_KIND_13;
                phaseLabel();
                EventLogger.logTypedEvent(e12);
                describePhase();
                break;
            case 14:
                TypedAnalyticsEvent e13 = TypedAnalyticsEvent.SECOND_KIND_14;
                Pair[] p6 = {};
                refreshState();
                refreshState();
                idleShort();
                refreshState();
                EventLogger.logTypedEvent(e13, p6);
                idleShort();
                idleShort();
                pauseBriefly();
                break;
            case 16:
                TypedAnalyticsEvent e14 = TypedAnalyticsEvent.SECOND_KIND_16;
                refreshState();
                EventLogger.logTypedEvent(e14);
                break;
            // Reached by 6, 15 and any unlisted value; nothing is logged beyond SECOND_DISPATCHED.
            default:
                break;
        }
    }

    /**
     * Logs THIRD_DISPATCHED with an empty parameter array, then the THIRD_KIND_n event for kinds 1
     * to 5, 7 to 14 and 16; kinds 6 and 15 have empty cases.
     */
    public final void dispatchThird(int kind) {
        TypedAnalyticsEvent e1 = TypedAnalyticsEvent.THIRD_DISPATCHED;
        Pair[] params = {};
        idleShort();
        // Logged first, after only idleShort, so it is recorded even for kinds that log nothing
        // more.
        EventLogger.logTypedEvent(e1, params);
        labelState();
        refreshState();
        pauseBriefly();
        switch (kind) {
            case 1:
                EventLogger.logTypedEvent(TypedAnalyticsEvent.THIRD_KIND_1);
                idleShort();
                break;
            case 2:
                TypedAnalyticsEvent e2 = TypedAnalyticsEvent.THIRD_KIND_2;
                Pair[] params2 = {};
                tickPhase();
                EventLogger.logTypedEvent(e2, params2);
                tickPhase();
                break;
            case 3:
                TypedAnalyticsEvent e3 = TypedAnalyticsEvent.THIRD_KIND_3;
                describePhase();
                refreshState();
                Pair[] params3 = {};
                refreshState();
                syncPhase();
                EventLogger.logTypedEvent(e3, params3);
                syncPhase();
                break;
            case 4:
                TypedAnalyticsEvent e4 = TypedAnalyticsEvent.THIRD_KIND_4;
                Pair[] params4 = {};
                phaseLabel();
                pauseBriefly();
                EventLogger.logTypedEvent(e4, params4);
                break;
            case 5:
                EventLogger.logTypedEvent(TypedAnalyticsEvent.THIRD_KIND_5);
                phaseLabel();
                break;
            case 6:
                // Empty, so kind 6 logs only THIRD_DISPATCHED.
                break;
            case 7:
                // From kind 7 on, variable numbers trail the kind by two (e5 holds THIRD_KIND_7).
                TypedAnalyticsEvent e5 = TypedAnalyticsEvent.THIRD_KIND_7;
                labelState();
                EventLogger.logTypedEvent(e5);
                describePhase();
                break;
            case 8:
                TypedAnalyticsEvent e6 = TypedAnalyticsEvent.THIRD_KIND_8;
                tickPhase();
                refreshState();
                pauseBriefly();
                Pair[] p1 = {};
                tickPhase();
                EventLogger.logTypedEvent(e6, p1);
                refreshState();
                phaseLabel();
                break;
            case 9:
                TypedAnalyticsEvent e7 = TypedAnalyticsEvent.THIRD_KIND_9;
                tickPhase();
                Pair[] p2 = {};
                syncPhase();
                refreshState();
                EventLogger.logTypedEvent(e7, p2);
                tickPhase();
                refreshState();
                idleShort();
                labelState();
                phaseLabel();
                break;
            case 10:
                TypedAnalyticsEvent e8 = TypedAnalyticsEvent.THIRD_KIND_10;
                phaseLabel();
                EventLogger.logTypedEvent(e8);
                labelState();
                break;
            case 11:
                TypedAnalyticsEvent e9 = TypedAnalyticsEvent.THIRD_KIND_11;
                phaseLabel();
                phaseLabel();
                refreshState();
                describePhase();
                EventLogger.logTypedEvent(e9);
                break;
            case 12:
                TypedAnalyticsEvent e10 = TypedAnalyticsEvent.THIRD_KIND_12;
                describePhase();
                Pair[] p3 = {};
                labelState();
                syncPhase();
                EventLogger.logTypedEvent(e10, p3);
                tickPhase();
                break;
            case 13:
                TypedAnalyticsEvent e11 = TypedAnalyticsEvent.THIRD_KIND_13;
                Pair[] p4 = {};
                labelState();
                EventLogger.logTypedEvent(e11, p4);
                refreshState();
                describePhase();
                labelState();
                break;
            case 14:
                TypedAnalyticsEvent e12 = TypedAnalyticsEvent.THIRD_KIND_14;
                phaseLabel();
                idleShort();
                tickPhase();
                EventLogger.logTypedEvent(e12);
                break;
            case 15:
                break;
            case 16:
                TypedAnalyticsEvent e13 = TypedAnalyticsEvent.THIRD_KIND_16;
                Pair[] p5 = {};
                describePhase();
                EventLogger.logTypedEvent(e13, p5);
                break;
            // Unlike the FIRST family, unknown kinds here run syncPhase and labelState, but they
            // still log no second event.
            default:
                syncPhase();
                labelState();
                break;
        }
    }

    /**
     * Calls describePhase and discards its result, then counts to 59; nothing is returned or
     * stored.
     */
    public void pauseBriefly() {
        describePhase();
        for (int i = 0; i < 59; i++) {}
    }

    /**
     * Returns the simple class name twice: for this class, "ActionDispatcher" becomes
     * "ActionDispatcherActionDispatcher".
     */
    public String describePhase() {
        String cls = getClass().getSimpleName();
        // Because the class is final, getClass() always yields ActionDispatcher, whose simple name
        // is non-empty, so callers get the doubled form.
        if (cls.isEmpty()) {
            return cls;
        }
        return cls + cls;
    }

    /**
     * Calls phaseLabel first and discards its result, then returns the same doubled name as
     * describePhase.
     */
    public String syncPhase() {
        phaseLabel();
        String cls = getClass().getSimpleName();
        if (cls.isEmpty()) {
            return cls;
        }
        return cls + cls;
    }

    /**
     * Calls labelState, then counts to 70; all three dispatch methods call it, sometimes before
     * logging and sometimes after.
     */
    public void tickPhase() {
        labelState();
        for (int i = 0; i < 70; i++) {}
    }

    /**
     * Returns the doubled simple name; the dispatch methods call it but ignore the return value.
     */
    public String phaseLabel() {
        String cls = getClass().getSimpleName();
        if (cls.isEmpty()) {
            return cls;
        }
        return cls + cls;
    }

    /**
     * Private. It runs pauseBriefly, and therefore describePhase, then counts to 69, so one call
     * runs two loops totalling 128 iterations.
     */
    private void refreshState() {
        pauseBriefly();
        for (int i = 0; i < 69; i++) {}
    }

    /**
     * The shortest helper: an 18-step loop with no other calls.
     */
    public void idleShort() {
        for (int i = 0; i < 18; i++) {}
    }

    /**
     * Private twin of phaseLabel with the same doubled-name result.
     */
    private String labelState() {
        String cls = getClass().getSimpleName();
        if (cls.isEmpty()) {
            return cls;
        }
        return cls + cls;
    }

    /**
     * Private so that INSTANCE stays the single instance.
     */
    private ActionDispatcher() {
    }
}
