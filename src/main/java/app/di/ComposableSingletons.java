/*
 * Holds three ComposableLambda instances that are made once when the class loads, so every use
 * shares them; the last one wraps PreviousCrashReportContent.INSTANCE.
 */
package app.di;

import composable.ComposableLambda;

public abstract class ComposableSingletons {

    public static final ComposableLambda primaryLambda = new ComposableLambda(false, 1595103654, LambdaHolder.primary);

    public static final ComposableLambda secondaryLambda = new ComposableLambda(false, 1879089192, LambdaHolder.secondary);

    public static final ComposableLambda previousCrashReportLambda = new ComposableLambda(false, -895886099, PreviousCrashReportContent.INSTANCE);
}
