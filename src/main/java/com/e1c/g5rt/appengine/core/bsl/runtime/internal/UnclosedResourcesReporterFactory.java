/*
 * Dagger factory for UnclosedResourcesReporter. It builds a new reporter on each get and hands it
 * a memoizing lazy over the event log provider.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.api.EventLogService;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
	"unchecked",
	"rawtypes",
	"KotlinInternal",
	"KotlinInternalInJava"
})
public final class UnclosedResourcesReporterFactory implements Factory<UnclosedResourcesReporter> {
  private final Provider<EventLogService> eventLogProvider;

  public UnclosedResourcesReporterFactory(Provider<EventLogService> eventLogProvider) {
    this.eventLogProvider = eventLogProvider;
  }

  public UnclosedResourcesReporter createInstance() {
    // DoubleCheck.lazy asks the provider at most once per reporter, on the first attach that needs
    // the event log.
    return newInstance(DoubleCheck.lazy(eventLogProvider));
  }

  public static UnclosedResourcesReporterFactory create(Provider<EventLogService> eventLogProvider) {
    return new UnclosedResourcesReporterFactory(eventLogProvider);
  }

  // Static path for generated component code that already holds a Lazy event log service.
  public static UnclosedResourcesReporter newInstance(Lazy<EventLogService> eventLogLazy) {
    return new UnclosedResourcesReporter(eventLogLazy);
  }

  @Override
  public UnclosedResourcesReporter get() {
    return createInstance();
  }
}
