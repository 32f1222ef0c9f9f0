package com.mivilin.remotesupport.customer.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.PowerManager;
import android.view.WindowManager;

import androidx.lifecycle.ViewModel;

import com.mivilin.mediaclientlibjava.MediaClientLib;
import com.mivilin.remotesupport.customer.Config;
import com.mivilin.remotesupport.customer.Config_Factory;
import com.mivilin.remotesupport.customer.MainActivity;
import com.mivilin.remotesupport.customer.MainActivity_MembersInjector;
import com.mivilin.remotesupport.customer.SupportApp;
import com.mivilin.remotesupport.customer.SupportAppInjector;
import com.mivilin.remotesupport.customer.accessibilityaddon.AccessibilityAddon;
import com.mivilin.remotesupport.customer.analytics.DefaultTracker;
import com.mivilin.remotesupport.customer.analytics.DefaultTracker_Factory;
import com.mivilin.remotesupport.customer.analytics.Tracker;
import com.mivilin.remotesupport.customer.capture.InputTranslator;
import com.mivilin.remotesupport.customer.capture.InputTranslator_Factory;
import com.mivilin.remotesupport.customer.capture.ProjectionScreenCapturer;
import com.mivilin.remotesupport.customer.capture.ProjectionScreenCapturer_Factory;
import com.mivilin.remotesupport.customer.screen.ScreenCapturer;
import com.mivilin.remotesupport.customer.capture.ScreenStreamer;
import com.mivilin.remotesupport.customer.capture.ScreenStreamer_Factory;
import com.mivilin.remotesupport.customer.capture.WindowOverlay;
import com.mivilin.remotesupport.customer.command.AppListCommandHandler;
import com.mivilin.remotesupport.customer.command.AppListCommandHandler_Factory;
import com.mivilin.remotesupport.customer.command.BatteryCommandHandler;
import com.mivilin.remotesupport.customer.command.BatteryCommandHandler_Factory;
import com.mivilin.remotesupport.customer.command.ClipboardCommandHandler;
import com.mivilin.remotesupport.customer.command.ClipboardCommandHandler_Factory;
import com.mivilin.remotesupport.customer.command.CommandDispatcher;
import com.mivilin.remotesupport.customer.command.CommandDispatcher_Factory;
import com.mivilin.remotesupport.customer.command.CommandHandler;
import com.mivilin.remotesupport.customer.command.CommandRouter;
import com.mivilin.remotesupport.customer.command.CommandRouter_Factory;
import com.mivilin.remotesupport.customer.command.DeviceInfoCommandHandler;
import com.mivilin.remotesupport.customer.command.DeviceInfoCommandHandler_Factory;
import com.mivilin.remotesupport.customer.command.FileTransferCommandHandler;
import com.mivilin.remotesupport.customer.command.FileTransferCommandHandler_Factory;
import com.mivilin.remotesupport.customer.command.NetworkCommandHandler;
import com.mivilin.remotesupport.customer.command.NetworkCommandHandler_Factory;
import com.mivilin.remotesupport.customer.command.PingCommandHandler;
import com.mivilin.remotesupport.customer.command.PingCommandHandler_Factory;
import com.mivilin.remotesupport.customer.command.ProcessListCommandHandler;
import com.mivilin.remotesupport.customer.command.ProcessListCommandHandler_Factory;
import com.mivilin.remotesupport.customer.command.SettingsCommandHandler;
import com.mivilin.remotesupport.customer.command.SettingsCommandHandler_Factory;
import com.mivilin.remotesupport.customer.command.StorageCommandHandler;
import com.mivilin.remotesupport.customer.command.StorageCommandHandler_Factory;
import com.mivilin.remotesupport.customer.command.UrlCommandHandler;
import com.mivilin.remotesupport.customer.command.UrlCommandHandler_Factory;
import com.mivilin.remotesupport.customer.command.WifiCommandHandler;
import com.mivilin.remotesupport.customer.command.WifiCommandHandler_Factory;
import com.mivilin.remotesupport.customer.di.providers.ChatModule;
import com.mivilin.remotesupport.customer.di.providers.ChatModule_ProvideChatMessengerFactory;
import com.mivilin.remotesupport.customer.di.providers.ChatModule_ProvideConnectionContextFactory;
import com.mivilin.remotesupport.customer.di.providers.ChatModule_ProvideMessageListenerFactory;
import com.mivilin.remotesupport.customer.di.providers.ChatModule_ProvideProjectionPermissionFactory;
import com.mivilin.remotesupport.customer.di.providers.ChatModule_ProvideSessionConfigurationFactory;
import com.mivilin.remotesupport.customer.di.providers.ChatModule_ProvideSessionExtensionFactory;
import com.mivilin.remotesupport.customer.di.providers.ChatModule_ProvideSessionStateFactory;
import com.mivilin.remotesupport.customer.di.providers.CommandModule;
import com.mivilin.remotesupport.customer.di.providers.CommandModule_ProvideCommandHandlersFactory;
import com.mivilin.remotesupport.customer.di.providers.CommandModule_ProvidePermissionRequesterFactory;
import com.mivilin.remotesupport.customer.di.providers.CommandModule_ProvidePromptPresenterFactory;
import com.mivilin.remotesupport.customer.di.providers.ControlModule;
import com.mivilin.remotesupport.customer.di.providers.ControlModule_ProvideAccessibilityAddonFactory;
import com.mivilin.remotesupport.customer.di.providers.ControlModule_ProvideAccessibilityControlFactory;
import com.mivilin.remotesupport.customer.di.providers.ControlModule_ProvideAddonControlFactory;
import com.mivilin.remotesupport.customer.di.providers.ControlModule_ProvideControlSelectorFactory;
import com.mivilin.remotesupport.customer.di.providers.ControlModule_ProvideControlStateFactory;
import com.mivilin.remotesupport.customer.di.providers.ControlModule_ProvideDeviceControlFactory;
import com.mivilin.remotesupport.customer.di.providers.CustomerComponent;
import com.mivilin.remotesupport.customer.di.providers.DefaultSessionFactory;
import com.mivilin.remotesupport.customer.di.providers.MessagingModule;
import com.mivilin.remotesupport.customer.di.providers.MessagingModule_ProvideMessagingExtensionFactory;
import com.mivilin.remotesupport.customer.di.providers.PlatformHost;
import com.mivilin.remotesupport.customer.di.providers.RemoteControlModule;
import com.mivilin.remotesupport.customer.di.providers.RemoteControlModule_ProvideControllerFactory;
import com.mivilin.remotesupport.customer.di.providers.RemoteControlModule_ProvideRemoteControlExtensionFactory;
import com.mivilin.remotesupport.customer.di.providers.ScreenShareModule;
import com.mivilin.remotesupport.customer.di.providers.ScreenShareModule_ProvideInputInjectorFactory;
import com.mivilin.remotesupport.customer.di.providers.ScreenShareModule_ProvideLoggingExtensionFactory;
import com.mivilin.remotesupport.customer.di.providers.ScreenShareModule_ProvideMediaProjectionManagerFactory;
import com.mivilin.remotesupport.customer.di.providers.ScreenShareModule_ProvideOverlayCapturerFactory;
import com.mivilin.remotesupport.customer.di.providers.ScreenShareModule_ProvideProjectionCapturerFactory;
import com.mivilin.remotesupport.customer.di.providers.ScreenShareModule_ProvideScreenCapturerFactory;
import com.mivilin.remotesupport.customer.di.providers.ScreenShareModule_ProvideScreenShareExtensionFactory;
import com.mivilin.remotesupport.customer.di.providers.ScreenShareModule_ProvideScreenShareListenerFactory;
import com.mivilin.remotesupport.customer.di.providers.ScreenShareModule_ProvideScreenSourceFactory;
import com.mivilin.remotesupport.customer.di.providers.ScreenShareModule_ProvideWindowOverlayFactory;
import com.mivilin.remotesupport.customer.di.providers.SessionFactory;
import com.mivilin.remotesupport.customer.di.providers.SessionFactoryModule;
import com.mivilin.remotesupport.customer.di.providers.SessionFactoryModule_ProvideSessionFactoryFactory;
import com.mivilin.remotesupport.customer.di.viewmodel.ViewModelFactory;
import com.mivilin.remotesupport.customer.di.viewmodel.ViewModelFactory_Factory;
import com.mivilin.remotesupport.customer.domain.AndroidDeviceRepository;
import com.mivilin.remotesupport.customer.domain.AndroidDeviceRepository_Factory;
import com.mivilin.remotesupport.customer.domain.ChatMessenger;
import com.mivilin.remotesupport.customer.domain.DeviceRepository;
import com.mivilin.remotesupport.customer.domain.JoinRepository;
import com.mivilin.remotesupport.customer.domain.JoinRepositoryImpl;
import com.mivilin.remotesupport.customer.domain.JoinRepositoryImpl_Factory;
import com.mivilin.remotesupport.customer.domain.PreferencesHandler;
import com.mivilin.remotesupport.customer.domain.PreferencesHandler_Factory;
import com.mivilin.remotesupport.customer.domain.PreferencesRepository;
import com.mivilin.remotesupport.customer.domain.ProjectionPermission;
import com.mivilin.remotesupport.customer.domain.ProjectionPermissionStore;
import com.mivilin.remotesupport.customer.domain.ProjectionPermissionStore_Factory;
import com.mivilin.remotesupport.customer.domain.ScreenShareStateListener;
import com.mivilin.remotesupport.customer.domain.ScreenShareStateListener_Factory;
import com.mivilin.remotesupport.customer.domain.SessionConfiguration;
import com.mivilin.remotesupport.customer.domain.SessionMessenger;
import com.mivilin.remotesupport.customer.domain.SessionMessenger_Factory;
import com.mivilin.remotesupport.customer.domain.SessionState;
import com.mivilin.remotesupport.customer.domain.SessionStateImpl;
import com.mivilin.remotesupport.customer.domain.SessionStateImpl_Factory;
import com.mivilin.remotesupport.customer.referrer.store.ReferrerStore;
import com.mivilin.remotesupport.customer.remote.DisplayInfoProvider;
import com.mivilin.remotesupport.customer.remote.DisplayMetricsProvider;
import com.mivilin.remotesupport.customer.remote.RemoteControlExtension;
import com.mivilin.remotesupport.customer.dependencies.RemoteControlSession;
import com.mivilin.remotesupport.customer.remote.RemoteControlSession_Factory;
import com.mivilin.remotesupport.customer.remote.ScreenRotationListener;
import com.mivilin.remotesupport.customer.remote.ScreenRotationWatcher_Factory;
import com.mivilin.remotesupport.customer.remote.ScreenShareLogger;
import com.mivilin.remotesupport.customer.ui.join.JoinFragment;
import com.mivilin.remotesupport.customer.ui.join.JoinFragment_MembersInjector;
import com.mivilin.remotesupport.customer.ui.join.JoinViewModel;
import com.mivilin.remotesupport.customer.ui.join.JoinViewModel_Factory;
import com.mivilin.remotesupport.customer.ui.router.RouterFragment;
import com.mivilin.remotesupport.customer.ui.router.RouterFragment_MembersInjector;
import com.mivilin.remotesupport.customer.ui.router.RouterViewModel;
import com.mivilin.remotesupport.customer.ui.router.RouterViewModel_Factory;
import com.mivilin.remotesupport.customer.ui.session.ChatFragment;
import com.mivilin.remotesupport.customer.ui.session.ChatFragment_ChatController_MembersInjector;
import com.mivilin.remotesupport.customer.ui.session.ChatFragment_MembersInjector;
import com.mivilin.remotesupport.customer.injection.ChatPresenter;
import com.mivilin.remotesupport.customer.ui.session.ChatPresenter_Factory;
import com.mivilin.remotesupport.customer.ui.session.EndSessionDialog;
import com.mivilin.remotesupport.customer.ui.session.EndSessionDialog_MembersInjector;
import com.mivilin.remotesupport.customer.ui.session.SessionViewModel;
import com.mivilin.remotesupport.customer.ui.session.SessionViewModel_Factory;
import com.mivilin.remotesupport.unattended.AndroidUnattendedServiceManager;
import com.mivilin.remotesupport.unattended.AndroidUnattendedServiceManager_Factory;
import com.mivilin.remotesupport.unattended.BatteryOptimizationMonitor;
import com.mivilin.remotesupport.unattended.BatteryOptimizationMonitor_Factory;
import com.mivilin.remotesupport.unattended.HostNameProvider;
import com.mivilin.remotesupport.unattended.HostNameProvider_Factory;
import com.mivilin.remotesupport.unattended.RegistrationRequestFactory_Factory;
import com.mivilin.remotesupport.unattended.SharedPreferencesDeviceConfigRepository;
import com.mivilin.remotesupport.unattended.SharedPreferencesDeviceConfigRepository_Factory;
import com.mivilin.remotesupport.unattended.UnattendedActivity;
import com.mivilin.remotesupport.unattended.UnattendedActivity_MembersInjector;
import com.mivilin.remotesupport.unattended.UnattendedDeviceConnectionFactory;
import com.mivilin.remotesupport.unattended.UnattendedDeviceConnectionFactory_Factory;
import com.mivilin.remotesupport.unattended.UnattendedManager;
import com.mivilin.remotesupport.unattended.UnattendedManager_Factory;
import com.mivilin.remotesupport.unattended.UnattendedRequirementFactory;
import com.mivilin.remotesupport.unattended.UnattendedRequirementFactory_ProvideAddonInstallRequirementFactory;
import com.mivilin.remotesupport.unattended.UnattendedRequirementFactory_ProvideSettingsFactory;
import com.mivilin.remotesupport.unattended.UnattendedRequirementFactory_ProvideUnattendedRequirementsFactory;
import com.mivilin.remotesupport.unattended.UnattendedService;
import com.mivilin.remotesupport.unattended.UnattendedService_MembersInjector;
import com.mivilin.remotesupport.unattended.WakeLockManager;
import com.mivilin.remotesupport.unattended.model.AddonInstallRequirement;
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedConfigViewModel;
import com.mivilin.remotesupport.unattended.model.UnattendedConfigViewModel_Factory;
import com.mivilin.remotesupport.unattended.model.UnattendedRegistrationViewModel;
import com.mivilin.remotesupport.unattended.model.UnattendedRegistrationViewModel_Factory;
import com.mivilin.remotesupport.unattended.model.UnattendedRequirements;
import com.mivilin.remotesupport.unattended.model.UnattendedSetupViewModel;
import com.mivilin.remotesupport.unattended.model.UnattendedSetupViewModel_Factory;
import com.mivilin.remotesupport.unattended.ui.UnattendedConfigFragment;
import com.mivilin.remotesupport.unattended.ui.UnattendedConfigFragment_MembersInjector;
import com.mivilin.remotesupport.unattended.ui.UnattendedRegistrationFragment;
import com.mivilin.remotesupport.unattended.ui.UnattendedRegistrationFragment_MembersInjector;
import com.mivilin.remotesupport.unattended.ui.UnattendedSetupFragment;
import com.mivilin.remotesupport.unattended.ui.UnattendedSetupFragment_MembersInjector;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonCache;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonFinder;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInstaller;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInstallerImpl;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInstallerImpl_Factory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonLocator;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonLocator_Factory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonModule;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonModule_ProvideAddonCacheFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonModule_ProvideAddonFinderFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonModule_ProvideAddonInstallerFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonModule_ProvideLocatorFinderFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonModule_ProvideSupportedFinderFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonModule_ProvideSupportedRescueAddonApiFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.CompositeAddonFinder;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.CompositeAddonFinder_Factory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.SharedPreferencesAddonCache;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.SharedPreferencesAddonCache_Factory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.SupportedAddonFinder;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.SupportedAddonFinder_Factory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.SupportedRescueAddonApi;

import common.feature.control.ControlSelector;
import common.feature.control.ControlState;
import common.feature.control.accessibility.service.AccessibilityControl;
import common.feature.control.addon.service.AddonControl;
import common.feature.control.device.service.DeviceControl;
import common.feature.control.input.service.InputInjector;
import common.feature.permission.request.PermissionRequester;
import common.feature.prompt.dialog.PromptPresenter;
import app.browser.PrivacyPolicyHandler;
import common.feature.web.WebLinkHandler;
import common.feature.web.WebLinkHandler_Factory;

import core.connection.ConnectionConfig;
import core.connection.ConnectionContext;
import core.extension.Extension;
import app.log.LoggerFactory;
import core.messaging.MessageChannel;
import core.screenshare.ScreenShareListener;
import core.screenshare.ScreenShareSession;
import core.screenshare.ScreenSource;
import core.tracking.EventTracker;
import core.transport.ReconnectingTransportFactory;
import core.transport.TransportSession;
import sdk.session.transport.TransportModule;
import core.transport.di.TransportModule_ProvideReconnectingTransportFactoryFactory;
import core.transport.di.WebSocketConnector_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger component that wires the application-wide object graph together with the
 * activity, service, fragment and chat-session subcomponents.
 */
public final class DaggerSupportComponent implements SupportComponent {
  private Provider<AddonLocator> addonLocatorProvider;

  private Provider<AddonFinder> locatorAddonFinderProvider;

  private Provider<SharedPreferences> addonPreferencesProvider;

  private Provider<SharedPreferencesAddonCache> sharedPreferencesAddonCacheProvider;

  private Provider<AddonCache> addonCacheProvider;

  private Provider<SupportedRescueAddonApi> supportedRescueAddonApiProvider;

  private Provider<SupportedAddonFinder> supportedAddonFinderProvider;

  private Provider<AddonFinder> supportedFinderProvider;

  private Provider<CompositeAddonFinder> compositeAddonFinderProvider;

  private Provider<AddonFinder> addonFinderProvider;

  private Provider<AddonInstallerImpl> addonInstallerImplProvider;

  private Provider<AddonInstaller> addonInstallerProvider;

  private Provider<AddonInstallRequirement> addonInstallRequirementProvider;

  private Provider<UnattendedRequirements> unattendedRequirementsProvider;

  private Provider<UnattendedSetupViewModel> unattendedSetupViewModelProvider;

  private Provider<AndroidUnattendedServiceManager> androidUnattendedServiceManagerProvider;

  private Provider<SharedPreferencesDeviceConfigRepository>
      sharedPreferencesDeviceConfigRepositoryProvider;

  private Provider<ConnectionConfig> connectionConfigProvider;

  private Provider webSocketProvider;

  private Provider<ReconnectingTransportFactory> reconnectingTransportFactoryProvider;

  private Provider<LoggerFactory> loggerFactoryProvider;

  private Provider<UnattendedDeviceConnectionFactory> unattendedDeviceConnectionFactoryProvider;

  private Provider<HostNameProvider> hostNameProviderProvider;

  private Provider<UnattendedManager> unattendedManagerProvider;

  private Provider<UnattendedRegistrationViewModel> unattendedRegistrationViewModelProvider;

  private Provider<PowerManager> providePowerManagerProvider;

  private Provider<String> packageNameProvider;

  private Provider<BatteryOptimizationMonitor> batteryOptimizationMonitorProvider;

  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<UnattendedConfigViewModel> unattendedConfigViewModelProvider;

  private Provider<UnattendedActivitySubcomponent.Factory>
      unattendedActivitySubcomponentFactoryProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  private Provider<UnattendedServiceSubcomponent.Factory>
      unattendedServiceSubcomponentFactoryProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<Application> applicationProvider;

  private Provider<WindowManager> windowManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DisplayMetricsProvider> displayMetricsProviderProvider;

  private Provider<Config> providesConfigProvider;

  private Provider<ScreenRotationListener> screenRotationListenerProvider;

  private Provider<DefaultTracker> defaultTrackerProvider;

  private Provider<MediaClientLib> mediaClientLibProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<SharedPreferences> providePreferencesProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<PreferencesHandler> preferencesHandlerProvider;

  private Provider<PreferencesRepository> preferencesRepositoryProvider;

  private Provider<RouterViewModel> routerViewModelProvider;

  private Provider<WebLinkHandler> webLinkHandlerProvider;

  private Provider<AndroidDeviceRepository> androidDeviceRepositoryProvider;

  private Provider<DeviceRepository> deviceRepositoryProvider;

  private Provider<PlatformHost> platformHostProvider;

  private Provider<JoinRepositoryImpl> joinRepositoryImplProvider;

  private Provider<JoinRepository> joinRepositoryProvider;

  private Provider<JoinViewModel> joinViewModelProvider;

  private Provider<SessionViewModel> sessionViewModelProvider;

  private Provider<UnattendedRequirementFactory.Settings> unattendedSettingsProvider;

  private Provider<PackageManager> providePackageManagerProvider;

  /**
   * Kept for helpers that call AppModule methods directly. It is the same module instance the
   * providers in initialize() were built with.
   */
  private final AppModule appModule;

  /**
   * Handed straight to DefaultSessionFactory instead of going through applicationProvider. Both
   * hold the same object.
   */
  private final Application application;

  /**
   * Builds a new monitor per call, with the scoped PowerManager and a package name read through
   * AppModule. UnattendedService receives one of these, while UnattendedConfigViewModel gets its
   * monitor from batteryOptimizationMonitorProvider.
   */
  private BatteryOptimizationMonitor newBatteryOptimizationMonitor() {
    return new BatteryOptimizationMonitor(providePowerManagerProvider.get(), packageName());
  }

  /**
   * Set the Application on the returned builder before calling build().
   */
  public static SupportComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Rebuilt on every call from the three top-level entries only. Fragment factories live in the
   * activity subcomponents' own maps.
   */
  private DispatchingAndroidInjector<Object> activityInjector() {
    return dagger.android.d_2.b(mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Returns a new HostNameProvider on each call. UnattendedService and the config fragments each
   * get their own instance over the shared Context.
   */
  private HostNameProvider newUnattendedPrefs() {
    return new HostNameProvider(provideContextProvider.get());
  }

  /**
   * Assigns every provider field exactly once. A factory's create(...) keeps the provider object
   * it is handed at that moment, so any field passed as an argument must already be assigned
   * higher up in this method. If an assignment is moved below its first use, the dependent factory
   * is handed a null provider and has no source for that dependency. Providers wrapped in
   * DoubleCheck.provider yield one instance for the life of this component. All the others build a
   * new object on every get().
   */
  private void initialize(
      final AppModule appModuleParam,
      final TransportModule transportModuleParam,
      final KnoxSdkInstallRequirementFactory knoxSdkInstallRequirementFactoryParam,
      final UnattendedRequirementFactory unattendedRequirementFactoryParam,
      final AddonModule addonModuleParam,
      final Application application) {
    // Each of these three providers returns a new factory on every get(). The factory classes have
    // no fields, so nothing is lost between calls.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<MainActivitySubcomponent.Factory>() {
          @Override
          public MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.unattendedActivitySubcomponentFactoryProvider =
        new Provider<UnattendedActivitySubcomponent.Factory>() {
          @Override
          public UnattendedActivitySubcomponent.Factory get() {
            return new UnattendedActivitySubcomponentFactory();
          }
        };
    this.unattendedServiceSubcomponentFactoryProvider =
        new Provider<UnattendedServiceSubcomponent.Factory>() {
          @Override
          public UnattendedServiceSubcomponent.Factory get() {
            return new UnattendedServiceSubcomponentFactory();
          }
        };
    // InstanceFactory hands back this same Application on every get(). The Builder has already
    // rejected a null one.
    this.applicationProvider = InstanceFactory.create(application);
    // Scoped, so one Context is resolved and shared by every node that depends on
    // provideContextProvider, including all chat subcomponents.
    this.provideContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
    this.providesConfigProvider =
        DoubleCheck.provider(Config_Factory.create(provideContextProvider));
    // defaultTrackerProvider itself is unscoped. The single shared Tracker comes from the scoped
    // trackerProvider that wraps it, and eventTrackerProvider is built on top of trackerProvider.
    this.defaultTrackerProvider = DefaultTracker_Factory.create(provideContextProvider);
    this.trackerProvider =
        DoubleCheck.provider(
            AppModule_ProvideTrackerFactory.create(appModuleParam, defaultTrackerProvider));
    this.eventTrackerProvider =
        DoubleCheck.provider(
            AppModule_ProvideEventTrackerFactory.create(appModuleParam, trackerProvider));
    // Two SharedPreferences bindings exist. providePreferencesProvider feeds PreferencesHandler,
    // and addonPreferencesProvider feeds the addon cache. Both fields have the same type, so
    // swapping them would still compile.
    this.providePreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferencesFactory.create(appModuleParam, provideContextProvider));
    this.referrerStoreProvider =
        DoubleCheck.provider(
            AppModule_ProvideReferrerStoreFactory.create(appModuleParam, provideContextProvider));
    // Unscoped, so each RouterViewModel gets a new PreferencesHandler. All of these handlers use
    // the same scoped preferences, referrer store and event tracker.
    this.preferencesHandlerProvider =
        PreferencesHandler_Factory.create(
            providePreferencesProvider, referrerStoreProvider, eventTrackerProvider);
    this.preferencesRepositoryProvider =
        AppModule_ProvidePreferencesRepositoryFactory.create(
            appModuleParam, preferencesHandlerProvider);
    this.routerViewModelProvider = RouterViewModel_Factory.create(preferencesRepositoryProvider);
    this.webLinkHandlerProvider =
        WebLinkHandler_Factory.create(provideContextProvider, eventTrackerProvider);
    this.androidDeviceRepositoryProvider =
        AndroidDeviceRepository_Factory.create(provideContextProvider);
    this.deviceRepositoryProvider =
        AppModule_ProvideDeviceRepositoryFactory.create(
            appModuleParam, androidDeviceRepositoryProvider);
    this.platformHostProvider =
        DoubleCheck.provider(
            AppModule_ProvidePlatformHostFactory.create(appModuleParam, applicationProvider));
    // JoinRepositoryImpl is scoped. The join and session view models, the chat presenter and
    // UnattendedService therefore all work against one implementation, even though
    // joinRepositoryProvider and provideJoinRepository() pass it through AppModule on every call.
    this.joinRepositoryImplProvider =
        DoubleCheck.provider(
            JoinRepositoryImpl_Factory.create(
                provideContextProvider,
                providesConfigProvider,
                eventTrackerProvider,
                webLinkHandlerProvider,
                deviceRepositoryProvider,
                platformHostProvider));
    this.joinRepositoryProvider =
        AppModule_ProvideJoinRepositoryFactory.create(appModuleParam, joinRepositoryImplProvider);
    this.joinViewModelProvider = JoinViewModel_Factory.create(joinRepositoryProvider);
    this.sessionViewModelProvider = SessionViewModel_Factory.create(joinRepositoryProvider);
    this.unattendedSettingsProvider =
        UnattendedRequirementFactory_ProvideSettingsFactory.create(
            unattendedRequirementFactoryParam,
            providesConfigProvider,
            eventTrackerProvider,
            applicationProvider,
            provideContextProvider);
    // The scoped PackageManager is shared by the addon locator, the addon cache and the addon
    // installer.
    this.providePackageManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvidePackageManagerFactory.create(appModuleParam, provideContextProvider));
    // Addon lookup is layered. A locator-based finder and a supported-API finder over the
    // preferences-backed cache are combined by CompositeAddonFinder. addonFinderProvider is what
    // the unattended requirements and the chat subcomponent's AddonControl depend on. None of
    // these layers is scoped, so each get() on addonFinderProvider resolves a new chain.
    this.addonLocatorProvider =
        AddonLocator_Factory.create(providePackageManagerProvider, eventTrackerProvider);
    this.locatorAddonFinderProvider =
        AddonModule_ProvideLocatorFinderFactory.create(addonModuleParam, addonLocatorProvider);
    this.addonPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideAddonPreferencesFactory.create(appModuleParam, provideContextProvider));
    this.sharedPreferencesAddonCacheProvider =
        SharedPreferencesAddonCache_Factory.create(
            providePackageManagerProvider, addonPreferencesProvider);
    this.addonCacheProvider =
        AddonModule_ProvideAddonCacheFactory.create(
            addonModuleParam, sharedPreferencesAddonCacheProvider);
    this.supportedRescueAddonApiProvider =
        AddonModule_ProvideSupportedRescueAddonApiFactory.create(addonModuleParam);
    this.supportedAddonFinderProvider =
        SupportedAddonFinder_Factory.create(
            addonCacheProvider, supportedRescueAddonApiProvider, eventTrackerProvider);
    this.supportedFinderProvider =
        AddonModule_ProvideSupportedFinderFactory.create(
            addonModuleParam, supportedAddonFinderProvider);
    this.compositeAddonFinderProvider =
        CompositeAddonFinder_Factory.create(locatorAddonFinderProvider, supportedFinderProvider);
    this.addonFinderProvider =
        AddonModule_ProvideAddonFinderFactory.create(addonModuleParam, compositeAddonFinderProvider);
    this.addonInstallerImplProvider =
        AddonInstallerImpl_Factory.create(
            provideContextProvider, providePackageManagerProvider, eventTrackerProvider);
    this.addonInstallerProvider =
        AddonModule_ProvideAddonInstallerFactory.create(addonModuleParam, addonInstallerImplProvider);
    // The addon-install requirement combines the finder, context and installer.
    // UnattendedSetupViewModel sees it only through unattendedRequirementsProvider, next to the
    // settings requirement.
    this.addonInstallRequirementProvider =
        UnattendedRequirementFactory_ProvideAddonInstallRequirementFactory.create(
            unattendedRequirementFactoryParam,
            addonFinderProvider,
            provideContextProvider,
            addonInstallerProvider);
    this.unattendedRequirementsProvider =
        UnattendedRequirementFactory_ProvideUnattendedRequirementsFactory.create(
            unattendedRequirementFactoryParam,
            unattendedSettingsProvider,
            addonInstallRequirementProvider);
    this.unattendedSetupViewModelProvider =
        UnattendedSetupViewModel_Factory.create(
            unattendedRequirementsProvider, eventTrackerProvider);
    this.androidUnattendedServiceManagerProvider =
        AndroidUnattendedServiceManager_Factory.create(provideContextProvider);
    this.sharedPreferencesDeviceConfigRepositoryProvider =
        SharedPreferencesDeviceConfigRepository_Factory.create(provideContextProvider);
    // This provider is unscoped. The chat subcomponent's connectionContext() calls the module
    // method directly instead of using it. Both paths read the same AppModule instance, so a
    // change to how the config is built affects both.
    this.connectionConfigProvider = AppModule_ProvideConnectionConfigFactory.create(appModuleParam);
    // Held as a raw Provider, because its element type never appears in this class.
    this.webSocketProvider = WebSocketConnector_Factory.create(connectionConfigProvider);
    this.reconnectingTransportFactoryProvider =
        TransportModule_ProvideReconnectingTransportFactoryFactory.create(
            transportModuleParam, webSocketProvider);
    // A single LoggerFactory is shared by the unattended connection factory, the screen-share
    // logger and the remote-control extension.
    this.loggerFactoryProvider =
        DoubleCheck.provider(AppModule_ProvideLoggerFactoryFactory.create(appModuleParam));
    // Receives providers rather than instances, so resolving config, transport factory and logger
    // factory is left to the connection factory.
    this.unattendedDeviceConnectionFactoryProvider =
        UnattendedDeviceConnectionFactory_Factory.create(
            providesConfigProvider,
            reconnectingTransportFactoryProvider,
            loggerFactoryProvider,
            (Provider) RegistrationRequestFactory_Factory.create());
    this.hostNameProviderProvider = HostNameProvider_Factory.create(provideContextProvider);
    this.unattendedManagerProvider =
        UnattendedManager_Factory.create(
            androidUnattendedServiceManagerProvider,
            sharedPreferencesDeviceConfigRepositoryProvider,
            unattendedDeviceConnectionFactoryProvider,
            hostNameProviderProvider);
    this.unattendedRegistrationViewModelProvider =
        UnattendedRegistrationViewModel_Factory.create(
            unattendedManagerProvider, eventTrackerProvider);
    // Assigned before batteryOptimizationMonitorProvider, which depends on it.
    // newBatteryOptimizationMonitor() and newUnattendedHelper() read this field when they run, so
    // they rely on initialize() having completed.
    this.providePowerManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvidePowerManagerFactory.create(appModuleParam, provideContextProvider));
    this.packageNameProvider =
        AppModule_ProvidePackageNameFactory.create(appModuleParam, provideContextProvider);
    this.batteryOptimizationMonitorProvider =
        BatteryOptimizationMonitor_Factory.create(providePowerManagerProvider, packageNameProvider);
    this.unattendedConfigViewModelProvider =
        UnattendedConfigViewModel_Factory.create(
            unattendedManagerProvider,
            sharedPreferencesDeviceConfigRepositoryProvider,
            batteryOptimizationMonitorProvider);
    // View models are stored as raw providers in the multibinding map.
    this.viewModelMapProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6)
            .put(RouterViewModel.class, (Provider) routerViewModelProvider)
            .put(JoinViewModel.class, (Provider) joinViewModelProvider)
            .put(SessionViewModel.class, (Provider) sessionViewModelProvider)
            .put(UnattendedSetupViewModel.class, (Provider) unattendedSetupViewModelProvider)
            .put(
                UnattendedRegistrationViewModel.class,
                (Provider) unattendedRegistrationViewModelProvider)
            .put(UnattendedConfigViewModel.class, (Provider) unattendedConfigViewModelProvider)
            .build();
    // ViewModelFactory is scoped, but the map it holds contains unscoped view-model providers, so
    // each get() on an entry builds a new view model. The map builder's capacity of 6 matches the
    // six classes put into it. A view model class with no entry has nothing to be built from.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelMapProvider));
    // The scoped WindowManager is shared with each chat subcomponent's window overlay.
    this.windowManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideWindowManagerFactory.create(appModuleParam, provideContextProvider));
    // Scoped, although displayInfoProvider() in the chat subcomponent wraps it in a new
    // DisplayInfoProvider on every call.
    this.displayMetricsProviderProvider =
        DoubleCheck.provider(
            AppModule_ProvideDisplayMetricsProviderFactory.create(
                appModuleParam, windowManagerProvider));
    // ScreenRotationWatcher_Factory.create() takes no providers. The scoped wrapper gives one
    // rotation listener for the whole app, handed to every remote-control extension.
    this.screenRotationListenerProvider =
        DoubleCheck.provider(
            AppModule_ProvideScreenRotationListenerFactory.create(
                appModuleParam, ScreenRotationWatcher_Factory.create()));
    // App-scoped, so every chat session's ScreenStreamer receives the same MediaClientLib object.
    this.mediaClientLibProvider =
        DoubleCheck.provider(
            KnoxSdkInstallRequirementFactory_ProvideMediaClientLibFactory.create(
                knoxSdkInstallRequirementFactoryParam, provideContextProvider));
  }

  /**
   * The app receives the top-level injector, so activities and the service resolve through the
   * three-entry map. Config is the same scoped instance the rest of the graph uses.
   */
  private SupportApp injectSupportApp(SupportApp instance) {
    SupportAppInjector.injectAndroidInjector(instance, activityInjector());
    SupportAppInjector.injectConfig(instance, providesConfigProvider.get());
    return instance;
  }

  /**
   * The capacity of 3 matches the three entries. An activity or service that becomes an injection
   * target must be put here and in both activity subcomponents' maps. Otherwise the injector has
   * no factory to resolve it from.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(UnattendedActivity.class, (Provider) unattendedActivitySubcomponentFactoryProvider)
        .put(UnattendedService.class, (Provider) unattendedServiceSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Calls the module method directly, bypassing packageNameProvider. Both read from the same
   * AppModule and the scoped Context.
   */
  private String packageName() {
    return AppModule_ProvidePackageNameFactory.providePackageName(
        appModule, provideContextProvider.get());
  }

  /**
   * Each call builds a new repository. The one given to UnattendedService is separate from those
   * the view-model graph gets through sharedPreferencesDeviceConfigRepositoryProvider.
   */
  private SharedPreferencesDeviceConfigRepository newUnattendedPreferences() {
    return new SharedPreferencesDeviceConfigRepository(provideContextProvider.get());
  }

  /**
   * Passes the scoped JoinRepositoryImpl through AppModule, so the service works with the same
   * implementation as the join and session view models.
   */
  private JoinRepository provideJoinRepository() {
    return AppModule_ProvideJoinRepositoryFactory.provideJoinRepository(
        appModule, joinRepositoryImplProvider.get());
  }

  /**
   * Takes the same arguments as unattendedDeviceConnectionFactoryProvider but is called directly.
   * Each service injection gets a new connection factory that holds the shared providers.
   */
  private UnattendedDeviceConnectionFactory newUnattendedSession() {
    return new UnattendedDeviceConnectionFactory(
        providesConfigProvider,
        reconnectingTransportFactoryProvider,
        loggerFactoryProvider,
        (Provider) RegistrationRequestFactory_Factory.create());
  }

  /**
   * Builds a new WakeLockManager per call over the app-scoped PowerManager.
   */
  private WakeLockManager newUnattendedHelper() {
    return new WakeLockManager(providePowerManagerProvider.get());
  }

  /**
   * Returns the scoped Tracker, the same one eventTrackerProvider is built on.
   */
  @Override
  public Tracker tracker() {
    return trackerProvider.get();
  }

  @Override
  public void inject(SupportApp app) {
    injectSupportApp(app);
  }

  /**
   * Each call builds a separate chat subcomponent with its own scoped objects. Session state,
   * command dispatcher, router, control selector, screen streamer, projection permission store and
   * chat presenter are all new per call and shared only within that subcomponent. A caller holding
   * an older subcomponent keeps the older session's objects. A null ChatModule is rejected before
   * anything is built.
   */
  @Override
  public CustomerComponent createMediaModule(ChatModule chatModule) {
    Preconditions.checkNotNull(chatModule);
    return new ChatSubcomponentImpl(chatModule);
  }

  /**
   * appModule and application are kept as fields because several helpers call module methods or
   * constructors directly instead of going through the providers.
   */
  private DaggerSupportComponent(
      AppModule appModuleParam,
      TransportModule transportModuleParam,
      KnoxSdkInstallRequirementFactory knoxSdkInstallRequirementFactoryParam,
      UnattendedRequirementFactory unattendedRequirementFactoryParam,
      AddonModule addonModuleParam,
      Application application) {
    this.appModule = appModuleParam;
    this.application = application;
    initialize(
        appModuleParam,
        transportModuleParam,
        knoxSdkInstallRequirementFactoryParam,
        unattendedRequirementFactoryParam,
        addonModuleParam,
        application);
  }

  /**
   * Graph for one chat session. Providers wrapped in DoubleCheck here are singletons per instance
   * of this class, not per app. Anything reached through DaggerSupportComponent.this is app-scoped
   * and shared by every session. Apart from the caller's ChatModule, all modules are created new
   * in the constructor, so ChatModule is the only source of caller-supplied values.
   */
  private final class ChatSubcomponentImpl implements CustomerComponent {
    private Provider<SessionMessenger> sessionMessengerProvider;

    private Provider<AccessibilityControl> accessibilityControlProvider;

    private Provider<AddonControl> addonControlProvider;

    private Provider<DeviceControl> deviceControlProvider;

    private Provider<ControlSelector> controlSelectorProvider;

    private Provider<SessionConfiguration> sessionConfigurationProvider;

    private Provider<ControlState> controlStateProvider;

    private Provider<RemoteControlSession> remoteControlSessionProvider;

    private Provider<InputInjector> inputInjectorProvider;

    private Provider<InputTranslator> inputTranslatorProvider;

    private Provider<WindowOverlay> windowOverlayProvider;

    private Provider<ScreenCapturer> overlayCapturerProvider;

    private Provider<MediaProjectionManager> mediaProjectionManagerProvider;

    private Provider<ProjectionPermissionStore> projectionPermissionStoreProvider;

    private Provider<ProjectionPermission> projectionPermissionProvider;

    private Provider<ProjectionScreenCapturer> projectionScreenCapturerProvider;

    private Provider<ScreenCapturer> projectionCapturerProvider;

    private Provider<ScreenCapturer> screenCapturerProvider;

    private Provider<ScreenStreamer> screenStreamerProvider;

    private Provider<ScreenShareStateListener> screenShareStateListenerProvider;

    private Provider<ChatMessenger> chatMessengerProvider;

    private Provider<AccessibilityAddon> accessibilityAddonProvider;

    private Provider<ChatPresenter> chatPresenterProvider;

    private Provider<SessionStateImpl> sessionStateImplProvider;

    private Provider<SessionState> sessionStateProvider;

    private Provider<CommandDispatcher> commandDispatcherProvider;

    private Provider<PermissionRequester> permissionRequesterProvider;

    private Provider<PromptPresenter> promptPresenterProvider;

    private Provider<DeviceInfoCommandHandler> deviceInfoCommandHandlerProvider;

    private Provider<AppListCommandHandler> appListCommandHandlerProvider;

    private Provider<ProcessListCommandHandler> processListCommandHandlerProvider;

    private Provider<ClipboardCommandHandler> clipboardCommandHandlerProvider;

    private Provider<FileTransferCommandHandler> fileTransferCommandHandlerProvider;

    private Provider<WifiCommandHandler> wifiCommandHandlerProvider;

    private Provider<SettingsCommandHandler> settingsCommandHandlerProvider;

    private Provider<BatteryCommandHandler> batteryCommandHandlerProvider;

    private Provider<StorageCommandHandler> storageCommandHandlerProvider;

    private Provider<NetworkCommandHandler> networkCommandHandlerProvider;

    private Provider<UrlCommandHandler> urlCommandHandlerProvider;

    private Provider<PingCommandHandler> pingCommandHandlerProvider;

    private Provider<List<CommandHandler>> commandHandlersProvider;

    private Provider<CommandRouter> commandRouterProvider;

    private final SessionFactoryModule sessionFactoryModule = new SessionFactoryModule();

    private final ChatModule chatModule;

    private final MessagingModule messagingModule;

    private final CommandModule commandModule;

    private final ScreenShareModule screenShareModule;

    private final RemoteControlModule remoteControlModule;

    private final ControlModule controlModule;

    /**
     * Follows the same ordering rule as the outer initialize(): every provider passed to a
     * create(...) must be assigned above the line that passes it. This method also reads
     * commandModule, screenShareModule and controlModule. The constructor assigns those before
     * calling here, so calling initialize earlier in the constructor would hand null modules to
     * the factories.
     */
    private void initialize(ChatModule chatModuleParam) {
      // SessionStateImpl is scoped per session. sessionState(), the messenger, the remote-control
      // session, the projection capturer, the screen-share listener and the chat presenter all
      // share it.
      this.sessionStateImplProvider = DoubleCheck.provider(SessionStateImpl_Factory.create());
      this.sessionStateProvider =
          ChatModule_ProvideSessionStateFactory.create(chatModuleParam, sessionStateImplProvider);
      // One CommandDispatcher per session, shared by the router and every command handler.
      this.commandDispatcherProvider = DoubleCheck.provider(CommandDispatcher_Factory.create());
      // The permission requester and prompt presenter are scoped per session, so the eleven
      // handlers built with them share the same two instances.
      this.permissionRequesterProvider =
          DoubleCheck.provider(
              CommandModule_ProvidePermissionRequesterFactory.create(
                  commandModule, DaggerSupportComponent.this.provideContextProvider));
      this.promptPresenterProvider =
          DoubleCheck.provider(
              CommandModule_ProvidePromptPresenterFactory.create(
                  commandModule, DaggerSupportComponent.this.provideContextProvider));
      this.deviceInfoCommandHandlerProvider =
          DeviceInfoCommandHandler_Factory.create(
              DaggerSupportComponent.this.provideContextProvider,
              commandDispatcherProvider,
              permissionRequesterProvider,
              promptPresenterProvider);
      this.appListCommandHandlerProvider =
          AppListCommandHandler_Factory.create(
              DaggerSupportComponent.this.provideContextProvider,
              commandDispatcherProvider,
              permissionRequesterProvider,
              promptPresenterProvider);
      this.processListCommandHandlerProvider =
          ProcessListCommandHandler_Factory.create(
              DaggerSupportComponent.this.provideContextProvider,
              commandDispatcherProvider,
              permissionRequesterProvider,
              promptPresenterProvider);
      this.clipboardCommandHandlerProvider =
          ClipboardCommandHandler_Factory.create(
              DaggerSupportComponent.this.provideContextProvider,
              commandDispatcherProvider,
              permissionRequesterProvider,
              promptPresenterProvider);
      this.fileTransferCommandHandlerProvider =
          FileTransferCommandHandler_Factory.create(
              DaggerSupportComponent.this.provideContextProvider,
              commandDispatcherProvider,
              permissionRequesterProvider,
              promptPresenterProvider);
      this.wifiCommandHandlerProvider =
          WifiCommandHandler_Factory.create(
              DaggerSupportComponent.this.provideContextProvider,
              commandDispatcherProvider,
              permissionRequesterProvider,
              promptPresenterProvider);
      this.settingsCommandHandlerProvider =
          SettingsCommandHandler_Factory.create(
              DaggerSupportComponent.this.provideContextProvider,
              commandDispatcherProvider,
              permissionRequesterProvider,
              promptPresenterProvider);
      this.batteryCommandHandlerProvider =
          BatteryCommandHandler_Factory.create(
              DaggerSupportComponent.this.provideContextProvider,
              commandDispatcherProvider,
              permissionRequesterProvider,
              promptPresenterProvider);
      this.storageCommandHandlerProvider =
          StorageCommandHandler_Factory.create(
              DaggerSupportComponent.this.provideContextProvider,
              commandDispatcherProvider,
              permissionRequesterProvider,
              promptPresenterProvider);
      this.networkCommandHandlerProvider =
          NetworkCommandHandler_Factory.create(
              DaggerSupportComponent.this.provideContextProvider,
              commandDispatcherProvider,
              permissionRequesterProvider,
              promptPresenterProvider);
      this.urlCommandHandlerProvider =
          UrlCommandHandler_Factory.create(
              DaggerSupportComponent.this.provideContextProvider,
              commandDispatcherProvider,
              permissionRequesterProvider,
              promptPresenterProvider);
      // Ping is the only handler built without context, permission requester or prompt presenter.
      this.pingCommandHandlerProvider = PingCommandHandler_Factory.create(commandDispatcherProvider);
      // The handler list is scoped, so it is built once per session. Twelve handlers are passed
      // in. A new handler needs a provider assigned above this line as well as a matching
      // parameter in CommandModule's provider method.
      this.commandHandlersProvider =
          DoubleCheck.provider(
              CommandModule_ProvideCommandHandlersFactory.create(
                  commandModule,
                  deviceInfoCommandHandlerProvider,
                  appListCommandHandlerProvider,
                  processListCommandHandlerProvider,
                  clipboardCommandHandlerProvider,
                  fileTransferCommandHandlerProvider,
                  wifiCommandHandlerProvider,
                  settingsCommandHandlerProvider,
                  batteryCommandHandlerProvider,
                  storageCommandHandlerProvider,
                  networkCommandHandlerProvider,
                  urlCommandHandlerProvider,
                  pingCommandHandlerProvider));
      // The router is a per-session singleton and uses the same dispatcher and handler list as
      // every other object in the session.
      this.commandRouterProvider =
          DoubleCheck.provider(
              CommandRouter_Factory.create(
                  DaggerSupportComponent.this.eventTrackerProvider,
                  commandDispatcherProvider,
                  commandHandlersProvider));
      // The messenger is a per-session singleton over the shared state, dispatcher and router.
      this.sessionMessengerProvider =
          DoubleCheck.provider(
              SessionMessenger_Factory.create(
                  sessionStateProvider, commandDispatcherProvider, commandRouterProvider));
      // These three control providers are unscoped, so each get() builds a new control. The scoped
      // selector below is what fixes a single set of controls for the session.
      // accessibilityAddonProvider is handed the same unscoped providers rather than the selector.
      this.accessibilityControlProvider =
          ControlModule_ProvideAccessibilityControlFactory.create(
              controlModule,
              DaggerSupportComponent.this.providesConfigProvider,
              DaggerSupportComponent.this.trackerProvider,
              DaggerSupportComponent.this.applicationProvider);
      this.addonControlProvider =
          ControlModule_ProvideAddonControlFactory.create(
              controlModule,
              DaggerSupportComponent.this.eventTrackerProvider,
              DaggerSupportComponent.this.applicationProvider,
              DaggerSupportComponent.this.addonFinderProvider);
      this.deviceControlProvider =
          ControlModule_ProvideDeviceControlFactory.create(
              controlModule,
              DaggerSupportComponent.this.providesConfigProvider,
              DaggerSupportComponent.this.eventTrackerProvider,
              DaggerSupportComponent.this.applicationProvider);
      this.controlSelectorProvider =
          DoubleCheck.provider(
              ControlModule_ProvideControlSelectorFactory.create(
                  controlModule,
                  accessibilityControlProvider,
                  addonControlProvider,
                  deviceControlProvider));
      // Comes from the caller's ChatModule. Because it is scoped, the module method runs at most
      // once per session.
      this.sessionConfigurationProvider =
          DoubleCheck.provider(ChatModule_ProvideSessionConfigurationFactory.create(chatModuleParam));
      // Built from the scoped selector, so it reflects the same control choice that the input
      // injector and the remote-control extension see.
      this.controlStateProvider =
          DoubleCheck.provider(
              ControlModule_ProvideControlStateFactory.create(controlModule, controlSelectorProvider));
      // One RemoteControlSession per chat session. controller() wraps it again on every call,
      // always around this same session.
      this.remoteControlSessionProvider =
          DoubleCheck.provider(
              RemoteControlSession_Factory.create(
                  DaggerSupportComponent.this.provideContextProvider,
                  sessionStateProvider,
                  sessionConfigurationProvider,
                  controlStateProvider));
      // Unscoped, but always derived from the session's single selector. The overlay capturer and
      // InputTranslator each request their own.
      this.inputInjectorProvider =
          ScreenShareModule_ProvideInputInjectorFactory.create(
              screenShareModule, controlSelectorProvider);
      this.inputTranslatorProvider = InputTranslator_Factory.create(inputInjectorProvider);
      this.windowOverlayProvider =
          ScreenShareModule_ProvideWindowOverlayFactory.create(
              screenShareModule, DaggerSupportComponent.this.windowManagerProvider);
      this.overlayCapturerProvider =
          ScreenShareModule_ProvideOverlayCapturerFactory.create(
              screenShareModule,
              inputInjectorProvider,
              inputTranslatorProvider,
              windowOverlayProvider,
              DaggerSupportComponent.this.provideContextProvider);
      this.mediaProjectionManagerProvider =
          ScreenShareModule_ProvideMediaProjectionManagerFactory.create(
              screenShareModule, DaggerSupportComponent.this.provideContextProvider);
      // The permission store is scoped to this subcomponent. Whatever it holds does not reach the
      // subcomponent that the next createMediaModule() call builds.
      this.projectionPermissionStoreProvider =
          DoubleCheck.provider(ProjectionPermissionStore_Factory.create());
      this.projectionPermissionProvider =
          ChatModule_ProvideProjectionPermissionFactory.create(
              chatModuleParam, projectionPermissionStoreProvider);
      this.projectionScreenCapturerProvider =
          ProjectionScreenCapturer_Factory.create(
              mediaProjectionManagerProvider,
              DaggerSupportComponent.this.provideContextProvider,
              DaggerSupportComponent.this.eventTrackerProvider,
              projectionPermissionProvider,
              sessionStateProvider);
      this.projectionCapturerProvider =
          ScreenShareModule_ProvideProjectionCapturerFactory.create(
              screenShareModule, projectionScreenCapturerProvider);
      // ScreenShareModule is handed both the overlay-based and the projection-based capturer
      // providers and returns one ScreenCapturer from them. The binding is unscoped, while the
      // ScreenStreamer it feeds is scoped per session.
      this.screenCapturerProvider =
          ScreenShareModule_ProvideScreenCapturerFactory.create(
              screenShareModule, overlayCapturerProvider, projectionCapturerProvider);
      // ScreenStreamer is per session and uses the app-wide MediaClientLib.
      this.screenStreamerProvider =
          DoubleCheck.provider(
              ScreenStreamer_Factory.create(
                  DaggerSupportComponent.this.mediaClientLibProvider,
                  screenCapturerProvider,
                  DaggerSupportComponent.this.eventTrackerProvider));
      this.screenShareStateListenerProvider =
          DoubleCheck.provider(
              ScreenShareStateListener_Factory.create(
                  DaggerSupportComponent.this.provideContextProvider,
                  sessionStateProvider,
                  sessionConfigurationProvider));
      // ChatMessenger is the scoped SessionMessenger seen through ChatModule. messageListener()
      // wraps the same messenger, so chat and incoming messages go through one object.
      this.chatMessengerProvider =
          ChatModule_ProvideChatMessengerFactory.create(chatModuleParam, sessionMessengerProvider);
      this.accessibilityAddonProvider =
          ControlModule_ProvideAccessibilityAddonFactory.create(
              controlModule,
              accessibilityControlProvider,
              addonControlProvider,
              deviceControlProvider);
      // The chat presenter is per session. It is the only member injected into
      // ChatFragment.ChatController.
      this.chatPresenterProvider =
          DoubleCheck.provider(
              ChatPresenter_Factory.create(
                  DaggerSupportComponent.this.joinRepositoryProvider,
                  sessionStateProvider,
                  chatMessengerProvider,
                  sessionConfigurationProvider,
                  projectionPermissionProvider,
                  DaggerSupportComponent.this.webLinkHandlerProvider,
                  accessibilityAddonProvider));
    }

    private ChatFragment.ChatController injectChatController(ChatFragment.ChatController instance) {
      ChatFragment_ChatController_MembersInjector.injectPresenter(
          instance, chatPresenterProvider.get());
      return instance;
    }

    private MessageChannel.Listener messageListener() {
      return ChatModule_ProvideMessageListenerFactory.provideMessageListener(
          chatModule, sessionMessengerProvider.get());
    }

    private ScreenShareLogger screenShareLogger() {
      return new ScreenShareLogger(DaggerSupportComponent.this.loggerFactoryProvider.get());
    }

    private DisplayInfoProvider displayInfoProvider() {
      return new DisplayInfoProvider(DaggerSupportComponent.this.displayMetricsProviderProvider.get());
    }

    /**
     * Builds a new ConnectionContext on every call, from a config made by the module method and
     * the app-scoped event tracker.
     */
    private ConnectionContext connectionContext() {
      return ChatModule_ProvideConnectionContextFactory.provideConnectionContext(
          chatModule,
          AppModule_ProvideConnectionConfigFactory.provideConnectionConfig(
              DaggerSupportComponent.this.appModule),
          DaggerSupportComponent.this.eventTrackerProvider.get());
    }

    private ScreenSource screenSource() {
      return ScreenShareModule_ProvideScreenSourceFactory.provideScreenSource(
          screenShareModule, screenStreamerProvider.get());
    }

    private Extension<TransportSession> messagingExtension() {
      return MessagingModule_ProvideMessagingExtensionFactory.provideMessagingExtension(
          messagingModule, messageListener());
    }

    private Extension<ScreenShareSession> loggingExtension() {
      return ScreenShareModule_ProvideLoggingExtensionFactory.provideLoggingExtension(
          screenShareModule, screenShareLogger());
    }

    /**
     * Builds a new extension on every call. Its long-lived parts are the session's scoped selector
     * and RemoteControlSession plus the app-scoped tracker, rotation listener, logger factory and
     * context. Only the DisplayInfoProvider and the controller wrapper are new.
     */
    private Extension<ScreenShareSession> remoteControlExtension() {
      return RemoteControlModule_ProvideRemoteControlExtensionFactory.provideRemoteControlExtension(
          remoteControlModule,
          controlSelectorProvider.get(),
          controller(),
          DaggerSupportComponent.this.trackerProvider.get(),
          displayInfoProvider(),
          DaggerSupportComponent.this.screenRotationListenerProvider.get(),
          DaggerSupportComponent.this.loggerFactoryProvider.get(),
          DaggerSupportComponent.this.provideContextProvider.get());
    }

    /**
     * Nests the screen-share-level extensions, logging and remote control, inside the
     * transport-level screen-share extension, together with the session's screen source and state
     * listener.
     */
    private Extension<TransportSession> screenShareExtension() {
      return ScreenShareModule_ProvideScreenShareExtensionFactory.provideScreenShareExtension(
          screenShareModule, setOfScreenShareExtensions(), screenSource(), screenShareListener());
    }

    private RemoteControlExtension.Controller controller() {
      return RemoteControlModule_ProvideControllerFactory.provideController(
          remoteControlModule, remoteControlSessionProvider.get());
    }

    private ScreenShareListener screenShareListener() {
      return ScreenShareModule_ProvideScreenShareListenerFactory.provideScreenShareListener(
          screenShareModule, screenShareStateListenerProvider.get());
    }

    /**
     * Every call creates a new factory with new extension sets. The long-lived objects inside them
     * are this subcomponent's scoped ones. Two factories from the same subcomponent therefore
     * drive the same session state, screen streamer and remote-control session.
     */
    private DefaultSessionFactory defaultSessionFactory() {
      return new DefaultSessionFactory(
          connectionContext(),
          DaggerSupportComponent.this.application,
          DaggerSupportComponent.this.providesConfigProvider.get(),
          setOfSessionExtensions());
    }

    /**
     * The capacity of 2 matches the two extensions added. As a Set, it promises no order between
     * them, and extensions that compare equal collapse into one.
     */
    private Set<Extension<ScreenShareSession>> setOfScreenShareExtensions() {
      return SetBuilder.<Extension<ScreenShareSession>>newSetBuilder(2)
          .add(loggingExtension())
          .add(remoteControlExtension())
          .build();
    }

    /**
     * Holds three transport-level extensions: ChatModule's own session extension, messaging, and
     * screen share, matching the capacity of 3. As a Set, it fixes no order among them.
     */
    private Set<Extension<TransportSession>> setOfSessionExtensions() {
      return SetBuilder.<Extension<TransportSession>>newSetBuilder(3)
          .add(ChatModule_ProvideSessionExtensionFactory.provideSessionExtension(chatModule))
          .add(messagingExtension())
          .add(screenShareExtension())
          .build();
    }

    /**
     * Goes through the same scoped SessionStateImpl as sessionStateProvider, so callers see the
     * state the session's objects update.
     */
    @Override
    public SessionState sessionState() {
      return ChatModule_ProvideSessionStateFactory.provideSessionState(
          chatModule, sessionStateImplProvider.get());
    }

    /**
     * Each call yields a new DefaultSessionFactory through SessionFactoryModule.
     */
    @Override
    public SessionFactory sessionFactory() {
      return SessionFactoryModule_ProvideSessionFactoryFactory.provideSessionFactory(
          sessionFactoryModule, defaultSessionFactory());
    }

    @Override
    public void inject(ChatFragment.ChatController controller) {
      injectChatController(controller);
    }

    private ChatSubcomponentImpl(ChatModule chatModule) {
      this.chatModule = chatModule;
      this.messagingModule = new MessagingModule();
      this.commandModule = new CommandModule();
      this.screenShareModule = new ScreenShareModule();
      this.remoteControlModule = new RemoteControlModule();
      this.controlModule = new ControlModule();
      initialize(chatModule);
    }
  }

  /**
   * Holds no state. Each injection gives the service a new device config repository, host-name
   * provider, connection factory, battery monitor and wake-lock manager. Only the join repository
   * behind provideJoinRepository() and the event tracker are shared app-wide.
   */
  private final class UnattendedServiceSubcomponentImpl implements UnattendedServiceSubcomponent {
    private UnattendedService injectUnattendedService(UnattendedService instance) {
      UnattendedService_MembersInjector.injectDeviceConfigRepository(
          instance, DaggerSupportComponent.this.newUnattendedPreferences());
      UnattendedService_MembersInjector.injectHostNameProvider(
          instance, DaggerSupportComponent.this.newUnattendedPrefs());
      UnattendedService_MembersInjector.injectConnectionFactory(
          instance, DaggerSupportComponent.this.newUnattendedSession());
      UnattendedService_MembersInjector.injectJoinRepository(
          instance, DaggerSupportComponent.this.provideJoinRepository());
      UnattendedService_MembersInjector.injectEventTracker(
          instance, DaggerSupportComponent.this.eventTrackerProvider.get());
      UnattendedService_MembersInjector.injectBatteryOptimizationMonitor(
          instance, DaggerSupportComponent.this.newBatteryOptimizationMonitor());
      UnattendedService_MembersInjector.injectWakeLockManager(
          instance, DaggerSupportComponent.this.newUnattendedHelper());
      return instance;
    }

    @Override
    public void inject(UnattendedService service) {
      injectUnattendedService(service);
    }

    private UnattendedServiceSubcomponentImpl(UnattendedService service) {}
  }

  private final class UnattendedServiceSubcomponentFactory
      implements UnattendedServiceSubcomponent.Factory {
    @Override
    public UnattendedServiceSubcomponent create(UnattendedService service) {
      // A null service is rejected before a subcomponent is built.
      Preconditions.checkNotNull(service);
      return new UnattendedServiceSubcomponentImpl(service);
    }
  }

  /**
   * Carries the same fragment and dialog wiring as MainActivitySubcomponentImpl. A fragment added
   * to one activity's map must also be added to the other's, or it has no factory when hosted by
   * the other activity.
   */
  private final class UnattendedActivitySubcomponentImpl implements UnattendedActivitySubcomponent {
    private Provider<RouterFragmentSubcomponent.Factory> routerFragmentSubcomponentFactoryProvider;

    private Provider<JoinFragmentSubcomponent.Factory> joinFragmentSubcomponentFactoryProvider;

    private Provider<ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    private Provider<EndSessionSubcomponent.Factory> endSessionSubcomponentFactoryProvider;

    private Provider<UnattendedSetupFragmentSubcomponent.Factory>
        unattendedSetupFragmentSubcomponentFactoryProvider;

    private Provider<UnattendedRegistrationFragmentSubcomponent.Factory>
        unattendedRegistrationFragmentSubcomponentFactoryProvider;

    private Provider<UnattendedConfigFragmentSubcomponent.Factory>
        unattendedConfigFragmentSubcomponentFactoryProvider;

    /**
     * Rebuilt on every call. Fragments injected through this subcomponent receive an injector over
     * the same ten-entry map, so fragments nested in them resolve the same way.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return dagger.android.d_2.b(mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Each fragment-factory provider returns a new factory on every get(). These factory classes
     * have no fields.
     */
    private void initialize(UnattendedActivity unattendedActivity) {
      this.routerFragmentSubcomponentFactoryProvider =
          new Provider<RouterFragmentSubcomponent.Factory>() {
            @Override
            public RouterFragmentSubcomponent.Factory get() {
              return new RouterFragmentSubcomponentFactory();
            }
          };
      this.joinFragmentSubcomponentFactoryProvider =
          new Provider<JoinFragmentSubcomponent.Factory>() {
            @Override
            public JoinFragmentSubcomponent.Factory get() {
              return new JoinFragmentSubcomponentFactory();
            }
          };
      this.chatFragmentSubcomponentFactoryProvider =
          new Provider<ChatFragmentSubcomponent.Factory>() {
            @Override
            public ChatFragmentSubcomponent.Factory get() {
              return new ChatFragmentSubcomponentFactory();
            }
          };
      this.endSessionSubcomponentFactoryProvider =
          new Provider<EndSessionSubcomponent.Factory>() {
            @Override
            public EndSessionSubcomponent.Factory get() {
              return new EndSessionSubcomponentFactory();
            }
          };
      this.unattendedSetupFragmentSubcomponentFactoryProvider =
          new Provider<UnattendedSetupFragmentSubcomponent.Factory>() {
            @Override
            public UnattendedSetupFragmentSubcomponent.Factory get() {
              return new UnattendedSetupFragmentSubcomponentFactory();
            }
          };
      this.unattendedRegistrationFragmentSubcomponentFactoryProvider =
          new Provider<UnattendedRegistrationFragmentSubcomponent.Factory>() {
            @Override
            public UnattendedRegistrationFragmentSubcomponent.Factory get() {
              return new UnattendedRegistrationFragmentSubcomponentFactory();
            }
          };
      this.unattendedConfigFragmentSubcomponentFactoryProvider =
          new Provider<UnattendedConfigFragmentSubcomponent.Factory>() {
            @Override
            public UnattendedConfigFragmentSubcomponent.Factory get() {
              return new UnattendedConfigFragmentSubcomponentFactory();
            }
          };
    }

    /**
     * The activity receives the ten-entry injector, so its fragments and dialogs resolve through
     * this subcomponent. The privacy policy handler is new for each injection.
     */
    private UnattendedActivity injectUnattendedActivity(UnattendedActivity instance) {
      dagger.android.f.c.a(instance, dispatchingAndroidInjectorOfObject());
      UnattendedActivity_MembersInjector.injectPrivacyPolicyHandler(
          instance, createPrivacyPolicyHandler());
      UnattendedActivity_MembersInjector.injectEventTracker(
          instance, DaggerSupportComponent.this.eventTrackerProvider.get());
      return instance;
    }

    /**
     * The capacity of 10 covers the three top-level entries repeated from the outer component plus
     * the seven fragment and dialog factories owned by this activity. A fragment missing here
     * cannot be injected from this activity.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10)
          .put(
              MainActivity.class,
              (Provider) DaggerSupportComponent.this.mainActivitySubcomponentFactoryProvider)
          .put(
              UnattendedActivity.class,
              (Provider) DaggerSupportComponent.this.unattendedActivitySubcomponentFactoryProvider)
          .put(
              UnattendedService.class,
              (Provider) DaggerSupportComponent.this.unattendedServiceSubcomponentFactoryProvider)
          .put(RouterFragment.class, (Provider) routerFragmentSubcomponentFactoryProvider)
          .put(JoinFragment.class, (Provider) joinFragmentSubcomponentFactoryProvider)
          .put(ChatFragment.class, (Provider) chatFragmentSubcomponentFactoryProvider)
          .put(EndSessionDialog.class, (Provider) endSessionSubcomponentFactoryProvider)
          .put(
              UnattendedSetupFragment.class,
              (Provider) unattendedSetupFragmentSubcomponentFactoryProvider)
          .put(
              UnattendedRegistrationFragment.class,
              (Provider) unattendedRegistrationFragmentSubcomponentFactoryProvider)
          .put(
              UnattendedConfigFragment.class,
              (Provider) unattendedConfigFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds a new handler for each activity injection, over the app Context and the scoped event
     * tracker.
     */
    private PrivacyPolicyHandler createPrivacyPolicyHandler() {
      return new PrivacyPolicyHandler(
          DaggerSupportComponent.this.provideContextProvider.get(),
          DaggerSupportComponent.this.eventTrackerProvider.get());
    }

    @Override
    public void inject(UnattendedActivity activity) {
      injectUnattendedActivity(activity);
    }

    private UnattendedActivitySubcomponentImpl(UnattendedActivity activity) {
      initialize(activity);
    }

    private final class UnattendedConfigFragmentSubcomponentImpl
        implements UnattendedConfigFragmentSubcomponent {
      /**
       * The config fragment gets the scoped ViewModelFactory and a HostNameProvider of its own.
       */
      private UnattendedConfigFragment injectUnattendedConfigFragment(
          UnattendedConfigFragment instance) {
        dagger.android.f.g_2.a(
            instance, UnattendedActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UnattendedConfigFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        UnattendedConfigFragment_MembersInjector.injectHostNameProvider(
            instance, DaggerSupportComponent.this.newUnattendedPrefs());
        UnattendedConfigFragment_MembersInjector.injectEventTracker(
            instance, DaggerSupportComponent.this.eventTrackerProvider.get());
        return instance;
      }

      @Override
      public void inject(UnattendedConfigFragment fragment) {
        injectUnattendedConfigFragment(fragment);
      }

      private UnattendedConfigFragmentSubcomponentImpl(UnattendedConfigFragment fragment) {}
    }

    private final class UnattendedConfigFragmentSubcomponentFactory
        implements UnattendedConfigFragmentSubcomponent.Factory {
      @Override
      public UnattendedConfigFragmentSubcomponent create(UnattendedConfigFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UnattendedConfigFragmentSubcomponentImpl(fragment);
      }
    }

    private final class UnattendedRegistrationFragmentSubcomponentImpl
        implements UnattendedRegistrationFragmentSubcomponent {
      private UnattendedRegistrationFragment injectUnattendedRegistrationFragment(
          UnattendedRegistrationFragment instance) {
        dagger.android.f.g_2.a(
            instance, UnattendedActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UnattendedRegistrationFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        UnattendedRegistrationFragment_MembersInjector.injectEventTracker(
            instance, DaggerSupportComponent.this.eventTrackerProvider.get());
        return instance;
      }

      @Override
      public void inject(UnattendedRegistrationFragment fragment) {
        injectUnattendedRegistrationFragment(fragment);
      }

      private UnattendedRegistrationFragmentSubcomponentImpl(
          UnattendedRegistrationFragment fragment) {}
    }

    private final class UnattendedRegistrationFragmentSubcomponentFactory
        implements UnattendedRegistrationFragmentSubcomponent.Factory {
      @Override
      public UnattendedRegistrationFragmentSubcomponent create(
          UnattendedRegistrationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UnattendedRegistrationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class UnattendedSetupFragmentSubcomponentImpl
        implements UnattendedSetupFragmentSubcomponent {
      private UnattendedSetupFragment injectUnattendedSetupFragment(
          UnattendedSetupFragment instance) {
        dagger.android.f.g_2.a(
            instance, UnattendedActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UnattendedSetupFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(UnattendedSetupFragment fragment) {
        injectUnattendedSetupFragment(fragment);
      }

      private UnattendedSetupFragmentSubcomponentImpl(UnattendedSetupFragment fragment) {}
    }

    private final class UnattendedSetupFragmentSubcomponentFactory
        implements UnattendedSetupFragmentSubcomponent.Factory {
      @Override
      public UnattendedSetupFragmentSubcomponent create(UnattendedSetupFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UnattendedSetupFragmentSubcomponentImpl(fragment);
      }
    }

    private final class EndSessionSubcomponentImpl implements EndSessionSubcomponent {
      /**
       * The dialog receives the same activity-level injector and ViewModelFactory as the
       * fragments.
       */
      private EndSessionDialog injectEndSessionDialog(EndSessionDialog instance) {
        dagger.android.f.e_2.a(
            instance, UnattendedActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        EndSessionDialog_MembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        EndSessionDialog_MembersInjector.injectEventTracker(
            instance, DaggerSupportComponent.this.eventTrackerProvider.get());
        return instance;
      }

      @Override
      public void inject(EndSessionDialog dialog) {
        injectEndSessionDialog(dialog);
      }

      private EndSessionSubcomponentImpl(EndSessionDialog dialog) {}
    }

    private final class EndSessionSubcomponentFactory implements EndSessionSubcomponent.Factory {
      @Override
      public EndSessionSubcomponent create(EndSessionDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new EndSessionSubcomponentImpl(dialog);
      }
    }

    private final class ChatFragmentSubcomponentImpl implements ChatFragmentSubcomponent {
      /**
       * ChatFragment gets no ViewModelFactory, only the app-scoped PlatformHost and event tracker.
       * Its chat presenter comes separately, through a chat subcomponent's inject(ChatController).
       */
      private ChatFragment injectChatFragment(ChatFragment instance) {
        dagger.android.f.g_2.a(
            instance, UnattendedActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        ChatFragment_MembersInjector.injectPlatformHost(
            instance, DaggerSupportComponent.this.platformHostProvider.get());
        ChatFragment_MembersInjector.injectEventTracker(
            instance, DaggerSupportComponent.this.eventTrackerProvider.get());
        return instance;
      }

      @Override
      public void inject(ChatFragment fragment) {
        injectChatFragment(fragment);
      }

      private ChatFragmentSubcomponentImpl(ChatFragment fragment) {}
    }

    private final class ChatFragmentSubcomponentFactory implements ChatFragmentSubcomponent.Factory {
      @Override
      public ChatFragmentSubcomponent create(ChatFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ChatFragmentSubcomponentImpl(fragment);
      }
    }

    private final class JoinFragmentSubcomponentImpl implements JoinFragmentSubcomponent {
      private JoinFragment injectJoinFragment(JoinFragment instance) {
        dagger.android.f.g_2.a(
            instance, UnattendedActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        JoinFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        JoinFragment_MembersInjector.injectEventTracker(
            instance, DaggerSupportComponent.this.eventTrackerProvider.get());
        return instance;
      }

      @Override
      public void inject(JoinFragment fragment) {
        injectJoinFragment(fragment);
      }

      private JoinFragmentSubcomponentImpl(JoinFragment fragment) {}
    }

    private final class JoinFragmentSubcomponentFactory implements JoinFragmentSubcomponent.Factory {
      @Override
      public JoinFragmentSubcomponent create(JoinFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new JoinFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RouterFragmentSubcomponentImpl implements RouterFragmentSubcomponent {
      private RouterFragment injectRouterFragment(RouterFragment instance) {
        dagger.android.f.g_2.a(
            instance, UnattendedActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        RouterFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(RouterFragment fragment) {
        injectRouterFragment(fragment);
      }

      private RouterFragmentSubcomponentImpl(RouterFragment fragment) {}
    }

    private final class RouterFragmentSubcomponentFactory
        implements RouterFragmentSubcomponent.Factory {
      @Override
      public RouterFragmentSubcomponent create(RouterFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RouterFragmentSubcomponentImpl(fragment);
      }
    }
  }

  private final class UnattendedActivitySubcomponentFactory
      implements UnattendedActivitySubcomponent.Factory {
    @Override
    public UnattendedActivitySubcomponent create(UnattendedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UnattendedActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Mirrors UnattendedActivitySubcomponentImpl line for line. Changes to fragment bindings,
   * injected members or the map must be made in both classes.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private Provider<RouterFragmentSubcomponent.Factory> routerFragmentSubcomponentFactoryProvider;

    private Provider<JoinFragmentSubcomponent.Factory> joinFragmentSubcomponentFactoryProvider;

    private Provider<ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    private Provider<EndSessionSubcomponent.Factory> endSessionSubcomponentFactoryProvider;

    private Provider<UnattendedSetupFragmentSubcomponent.Factory>
        unattendedSetupFragmentSubcomponentFactoryProvider;

    private Provider<UnattendedRegistrationFragmentSubcomponent.Factory>
        unattendedRegistrationFragmentSubcomponentFactoryProvider;

    private Provider<UnattendedConfigFragmentSubcomponent.Factory>
        unattendedConfigFragmentSubcomponentFactoryProvider;

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return dagger.android.d_2.b(mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private void initialize(MainActivity mainActivity) {
      this.routerFragmentSubcomponentFactoryProvider =
          new Provider<RouterFragmentSubcomponent.Factory>() {
            @Override
            public RouterFragmentSubcomponent.Factory get() {
              return new RouterFragmentSubcomponentFactory();
            }
          };
      this.joinFragmentSubcomponentFactoryProvider =
          new Provider<JoinFragmentSubcomponent.Factory>() {
            @Override
            public JoinFragmentSubcomponent.Factory get() {
              return new JoinFragmentSubcomponentFactory();
            }
          };
      this.chatFragmentSubcomponentFactoryProvider =
          new Provider<ChatFragmentSubcomponent.Factory>() {
            @Override
            public ChatFragmentSubcomponent.Factory get() {
              return new ChatFragmentSubcomponentFactory();
            }
          };
      this.endSessionSubcomponentFactoryProvider =
          new Provider<EndSessionSubcomponent.Factory>() {
            @Override
            public EndSessionSubcomponent.Factory get() {
              return new EndSessionSubcomponentFactory();
            }
          };
      this.unattendedSetupFragmentSubcomponentFactoryProvider =
          new Provider<UnattendedSetupFragmentSubcomponent.Factory>() {
            @Override
            public UnattendedSetupFragmentSubcomponent.Factory get() {
              return new UnattendedSetupFragmentSubcomponentFactory();
            }
          };
      this.unattendedRegistrationFragmentSubcomponentFactoryProvider =
          new Provider<UnattendedRegistrationFragmentSubcomponent.Factory>() {
            @Override
            public UnattendedRegistrationFragmentSubcomponent.Factory get() {
              return new UnattendedRegistrationFragmentSubcomponentFactory();
            }
          };
      this.unattendedConfigFragmentSubcomponentFactoryProvider =
          new Provider<UnattendedConfigFragmentSubcomponent.Factory>() {
            @Override
            public UnattendedConfigFragmentSubcomponent.Factory get() {
              return new UnattendedConfigFragmentSubcomponentFactory();
            }
          };
    }

    /**
     * Injects the same members as the unattended activity: the ten-entry injector, a new privacy
     * policy handler and the scoped event tracker.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      dagger.android.f.c.a(instance, dispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectPrivacyPolicyHandler(instance, createPrivacyPolicyHandler());
      MainActivity_MembersInjector.injectEventTracker(
          instance, DaggerSupportComponent.this.eventTrackerProvider.get());
      return instance;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfFactoryOf() {
      // The capacity of 10 holds the same three top-level entries and seven fragment and dialog
      // factories as the unattended activity's map, and must be kept equal to it.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10)
          .put(
              MainActivity.class,
              (Provider) DaggerSupportComponent.this.mainActivitySubcomponentFactoryProvider)
          .put(
              UnattendedActivity.class,
              (Provider) DaggerSupportComponent.this.unattendedActivitySubcomponentFactoryProvider)
          .put(
              UnattendedService.class,
              (Provider) DaggerSupportComponent.this.unattendedServiceSubcomponentFactoryProvider)
          .put(RouterFragment.class, (Provider) routerFragmentSubcomponentFactoryProvider)
          .put(JoinFragment.class, (Provider) joinFragmentSubcomponentFactoryProvider)
          .put(ChatFragment.class, (Provider) chatFragmentSubcomponentFactoryProvider)
          .put(EndSessionDialog.class, (Provider) endSessionSubcomponentFactoryProvider)
          .put(
              UnattendedSetupFragment.class,
              (Provider) unattendedSetupFragmentSubcomponentFactoryProvider)
          .put(
              UnattendedRegistrationFragment.class,
              (Provider) unattendedRegistrationFragmentSubcomponentFactoryProvider)
          .put(
              UnattendedConfigFragment.class,
              (Provider) unattendedConfigFragmentSubcomponentFactoryProvider)
          .build();
    }

    private PrivacyPolicyHandler createPrivacyPolicyHandler() {
      return new PrivacyPolicyHandler(
          DaggerSupportComponent.this.provideContextProvider.get(),
          DaggerSupportComponent.this.eventTrackerProvider.get());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivitySubcomponentImpl(MainActivity activity) {
      initialize(activity);
    }

    private final class UnattendedConfigFragmentSubcomponentImpl
        implements UnattendedConfigFragmentSubcomponent {
      private UnattendedConfigFragment injectUnattendedConfigFragment(
          UnattendedConfigFragment instance) {
        dagger.android.f.g_2.a(
            instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UnattendedConfigFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        UnattendedConfigFragment_MembersInjector.injectHostNameProvider(
            instance, DaggerSupportComponent.this.newUnattendedPrefs());
        UnattendedConfigFragment_MembersInjector.injectEventTracker(
            instance, DaggerSupportComponent.this.eventTrackerProvider.get());
        return instance;
      }

      @Override
      public void inject(UnattendedConfigFragment fragment) {
        injectUnattendedConfigFragment(fragment);
      }

      private UnattendedConfigFragmentSubcomponentImpl(UnattendedConfigFragment fragment) {}
    }

    private final class UnattendedConfigFragmentSubcomponentFactory
        implements UnattendedConfigFragmentSubcomponent.Factory {
      @Override
      public UnattendedConfigFragmentSubcomponent create(UnattendedConfigFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UnattendedConfigFragmentSubcomponentImpl(fragment);
      }
    }

    private final class UnattendedRegistrationFragmentSubcomponentImpl
        implements UnattendedRegistrationFragmentSubcomponent {
      private UnattendedRegistrationFragment injectUnattendedRegistrationFragment(
          UnattendedRegistrationFragment instance) {
        dagger.android.f.g_2.a(
            instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UnattendedRegistrationFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        UnattendedRegistrationFragment_MembersInjector.injectEventTracker(
            instance, DaggerSupportComponent.this.eventTrackerProvider.get());
        return instance;
      }

      @Override
      public void inject(UnattendedRegistrationFragment fragment) {
        injectUnattendedRegistrationFragment(fragment);
      }

      private UnattendedRegistrationFragmentSubcomponentImpl(
          UnattendedRegistrationFragment fragment) {}
    }

    private final class UnattendedRegistrationFragmentSubcomponentFactory
        implements UnattendedRegistrationFragmentSubcomponent.Factory {
      @Override
      public UnattendedRegistrationFragmentSubcomponent create(
          UnattendedRegistrationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UnattendedRegistrationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class UnattendedSetupFragmentSubcomponentImpl
        implements UnattendedSetupFragmentSubcomponent {
      private UnattendedSetupFragment injectUnattendedSetupFragment(
          UnattendedSetupFragment instance) {
        dagger.android.f.g_2.a(
            instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        UnattendedSetupFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(UnattendedSetupFragment fragment) {
        injectUnattendedSetupFragment(fragment);
      }

      private UnattendedSetupFragmentSubcomponentImpl(UnattendedSetupFragment fragment) {}
    }

    private final class UnattendedSetupFragmentSubcomponentFactory
        implements UnattendedSetupFragmentSubcomponent.Factory {
      @Override
      public UnattendedSetupFragmentSubcomponent create(UnattendedSetupFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UnattendedSetupFragmentSubcomponentImpl(fragment);
      }
    }

    private final class EndSessionSubcomponentImpl implements EndSessionSubcomponent {
      private EndSessionDialog injectEndSessionDialog(EndSessionDialog instance) {
        dagger.android.f.e_2.a(
            instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        EndSessionDialog_MembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        EndSessionDialog_MembersInjector.injectEventTracker(
            instance, DaggerSupportComponent.this.eventTrackerProvider.get());
        return instance;
      }

      @Override
      public void inject(EndSessionDialog dialog) {
        injectEndSessionDialog(dialog);
      }

      private EndSessionSubcomponentImpl(EndSessionDialog dialog) {}
    }

    private final class EndSessionSubcomponentFactory implements EndSessionSubcomponent.Factory {
      @Override
      public EndSessionSubcomponent create(EndSessionDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new EndSessionSubcomponentImpl(dialog);
      }
    }

    private final class ChatFragmentSubcomponentImpl implements ChatFragmentSubcomponent {
      private ChatFragment injectChatFragment(ChatFragment instance) {
        dagger.android.f.g_2.a(
            instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        ChatFragment_MembersInjector.injectPlatformHost(
            instance, DaggerSupportComponent.this.platformHostProvider.get());
        ChatFragment_MembersInjector.injectEventTracker(
            instance, DaggerSupportComponent.this.eventTrackerProvider.get());
        return instance;
      }

      @Override
      public void inject(ChatFragment fragment) {
        injectChatFragment(fragment);
      }

      private ChatFragmentSubcomponentImpl(ChatFragment fragment) {}
    }

    private final class ChatFragmentSubcomponentFactory implements ChatFragmentSubcomponent.Factory {
      @Override
      public ChatFragmentSubcomponent create(ChatFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ChatFragmentSubcomponentImpl(fragment);
      }
    }

    private final class JoinFragmentSubcomponentImpl implements JoinFragmentSubcomponent {
      private JoinFragment injectJoinFragment(JoinFragment instance) {
        dagger.android.f.g_2.a(
            instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        JoinFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        JoinFragment_MembersInjector.injectEventTracker(
            instance, DaggerSupportComponent.this.eventTrackerProvider.get());
        return instance;
      }

      @Override
      public void inject(JoinFragment fragment) {
        injectJoinFragment(fragment);
      }

      private JoinFragmentSubcomponentImpl(JoinFragment fragment) {}
    }

    private final class JoinFragmentSubcomponentFactory implements JoinFragmentSubcomponent.Factory {
      @Override
      public JoinFragmentSubcomponent create(JoinFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new JoinFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RouterFragmentSubcomponentImpl implements RouterFragmentSubcomponent {
      private RouterFragment injectRouterFragment(RouterFragment instance) {
        dagger.android.f.g_2.a(
            instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        RouterFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(RouterFragment fragment) {
        injectRouterFragment(fragment);
      }

      private RouterFragmentSubcomponentImpl(RouterFragment fragment) {}
    }

    private final class RouterFragmentSubcomponentFactory
        implements RouterFragmentSubcomponent.Factory {
      @Override
      public RouterFragmentSubcomponent create(RouterFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RouterFragmentSubcomponentImpl(fragment);
      }
    }
  }

  private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The caller supplies only the Application. Every module is created new in build(), so two built
   * components share no module objects.
   */
  private static final class Builder implements SupportComponent.Builder {
    private Application application;

    @Override
    public SupportComponent build() {
      // Calling build() without application() throws an IllegalStateException naming Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerSupportComponent(
          new AppModule(),
          new TransportModule(),
          new KnoxSdkInstallRequirementFactory(),
          new UnattendedRequirementFactory(),
          new AddonModule(),
          application);
    }

    @Override
    public SupportComponent.Builder application(Application application) {
      setApplication(application);
      return this;
    }

    /**
     * Null is rejected here with a NullPointerException, before build() is ever reached.
     */
    public Builder setApplication(Application application) {
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }
  }
}
