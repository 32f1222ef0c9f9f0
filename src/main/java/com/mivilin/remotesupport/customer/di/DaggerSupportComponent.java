/*
 * Builds and holds the app's whole dependency graph with Dagger. initialize() creates every
 * app-level provider once and wraps the ones that must be shared in DoubleCheck, so their first
 * result is reused. The nested subcomponent classes read those providers through
 * DaggerSupportComponent.this. SupportApp receives a dispatching injector keyed by MainActivity,
 * UnattendedActivity and UnattendedService, and each activity subcomponent adds injectors for its
 * seven fragment types. createSessionComponent() builds a ChatSubcomponentImpl per chat session,
 * whose own scoped providers hold that session's history, commands, controls and screen-capture
 * objects, and whose getSessionProvider() assembles session builders from them. The only way to
 * construct it is through Builder, which needs an Application before build().
 */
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
import com.mivilin.remotesupport.customer.ConfigFactory;
import com.mivilin.remotesupport.customer.MainActivity;
import com.mivilin.remotesupport.customer.MainActivityInjector;
import com.mivilin.remotesupport.customer.SupportApp;
import com.mivilin.remotesupport.customer.SupportAppInjector;
import com.mivilin.remotesupport.customer.accessibilityaddon.AccessibilityAddon;
import com.mivilin.remotesupport.customer.analytics.MobileTracker;
import com.mivilin.remotesupport.customer.analytics.MobileTrackerFactory;
import com.mivilin.remotesupport.customer.analytics.TraitTracker;
import com.mivilin.remotesupport.customer.screen.CaptureSizeDeterminer;
import com.mivilin.remotesupport.customer.screen.RemoteViewSession;
import com.mivilin.remotesupport.customer.screen.RemoteViewSessionFactory;
import com.mivilin.remotesupport.customer.screen.ScreenCaptureProvider;
import com.mivilin.remotesupport.customer.screen.ScreenCaptureProviderFactory;
import com.mivilin.remotesupport.customer.screen.ScreenCapturer;
import com.mivilin.remotesupport.customer.screen.VirtualDisplayCapturer;
import com.mivilin.remotesupport.customer.screen.VirtualDisplayCapturerFactory;
import com.mivilin.remotesupport.customer.chatcommands.ChatCommand;
import com.mivilin.remotesupport.customer.chatcommands.ChatCommandHandler;
import com.mivilin.remotesupport.customer.chatcommands.ChatCommandHandlerFactory;
import com.mivilin.remotesupport.customer.chatcommands.ChatCommandResults;
import com.mivilin.remotesupport.customer.chatcommands.ChatCommandResultsFactory;
import com.mivilin.remotesupport.customer.chatcommands.GetAccountsCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetAccountsCommandFactory;
import com.mivilin.remotesupport.customer.chatcommands.GetAvailableWifiCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetAvailableWifiCommandFactory;
import com.mivilin.remotesupport.customer.chatcommands.GetBatteryStatsCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetBatteryStatsCommandFactory;
import com.mivilin.remotesupport.customer.chatcommands.GetCellularInfoCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetCellularInfoCommandFactory;
import com.mivilin.remotesupport.customer.chatcommands.GetCpuInfoCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetCpuInfoCommandFactory;
import com.mivilin.remotesupport.customer.chatcommands.GetCurrentWifiCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetCurrentWifiCommandFactory;
import com.mivilin.remotesupport.customer.chatcommands.GetDeviceInfoCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetDeviceInfoCommandFactory;
import com.mivilin.remotesupport.customer.chatcommands.GetInstalledAppsCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetInstalledAppsCommandFactory;
import com.mivilin.remotesupport.customer.chatcommands.GetMemoryInfoCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetMemoryInfoCommandFactory;
import com.mivilin.remotesupport.customer.chatcommands.GetRunningProcessesCommand;
import com.mivilin.remotesupport.customer.chatcommands.GetRunningProcessesCommandFactory;
import com.mivilin.remotesupport.customer.chatcommands.ShortcutsCommand;
import com.mivilin.remotesupport.customer.chatcommands.ShortcutsCommandFactory;
import com.mivilin.remotesupport.customer.chatcommands.TopSnapshotCommand;
import com.mivilin.remotesupport.customer.chatcommands.TopSnapshotCommandFactory;
import com.mivilin.remotesupport.customer.dependencies.Clock;
import com.mivilin.remotesupport.customer.dependencies.MediaMessageEventLogger;
import com.mivilin.remotesupport.customer.dependencies.RemoteControlNotifier;
import com.mivilin.remotesupport.customer.dependencies.RemoteControlSession;
import com.mivilin.remotesupport.customer.dependencies.ScreenNormalizer;
import com.mivilin.remotesupport.customer.dependencies.ScreenSizeProvider;
import com.mivilin.remotesupport.customer.dependencies.RemoteControlNotifierFactory;
import com.mivilin.remotesupport.customer.dependencies.UptimeClockFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideAccessibilityAddonFactory;
import com.mivilin.remotesupport.customer.di.providers.AddonsModule;
import com.mivilin.remotesupport.customer.di.providers.ProvideAccessibilityComponentFactory;
import com.mivilin.remotesupport.customer.di.providers.CaptureModule;
import com.mivilin.remotesupport.customer.di.providers.ChatCommandsModule;
import com.mivilin.remotesupport.customer.di.providers.ChatListenerModule;
import com.mivilin.remotesupport.customer.di.providers.ChatModule;
import com.mivilin.remotesupport.customer.di.providers.ProvideDeviceInformationManagerFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideRemoteViewWithPluginsFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideSessionProviderFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideRemoteViewFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideAddonComponentFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideResourceStringsFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideMessageHistoryFactory;
import com.mivilin.remotesupport.customer.di.providers.CustomerComponent;
import com.mivilin.remotesupport.customer.di.providers.ProvideSamsungKnoxSupportFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideActivationListenerFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideChatCommandsFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideSessionEventsFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvidePlatformFactory;
import com.mivilin.remotesupport.customer.di.providers.MediaProjectionManagerFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideAccessibilityApiFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideUserConsentHandlerFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideMediaSessionNodeFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideScreenCapturerFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvidePluginFactory;
import com.mivilin.remotesupport.customer.di.providers.PlatformHost;
import com.mivilin.remotesupport.customer.di.providers.ProvideServiceInfoFactory;
import com.mivilin.remotesupport.customer.di.providers.RemoteControlModule;
import com.mivilin.remotesupport.customer.di.providers.ProvideActivityResultRouterFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideDeviceScreenCapturerFactory;
import com.mivilin.remotesupport.customer.di.providers.SdkSessionBuilder;
import com.mivilin.remotesupport.customer.di.providers.ProvideRemoteViewListenerFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideSessionCallbacksFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideChatNodeFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideVirtualDisplayRegistryFactory;
import com.mivilin.remotesupport.customer.di.providers.ProvideScreenCapturerOrDefaultFactory;
import com.mivilin.remotesupport.customer.di.providers.SessionModule;
import com.mivilin.remotesupport.customer.di.providers.ProvideSessionNodeFactory;
import com.mivilin.remotesupport.customer.di.providers.SessionProvider;
import com.mivilin.remotesupport.customer.di.providers.ProvideCaptureSizeDeterminerFactory;
import com.mivilin.remotesupport.customer.di.viewmodel.ViewModelFactory;
import com.mivilin.remotesupport.customer.di.viewmodel.ViewModelFactoryFactory;
import com.mivilin.remotesupport.customer.injection.ActivityResultRouter;
import com.mivilin.remotesupport.customer.injection.ActivityResultRouterImpl;
import com.mivilin.remotesupport.customer.injection.SupportSessionImplFactory;
import com.mivilin.remotesupport.customer.injection.ChatPresenter;
import com.mivilin.remotesupport.customer.injection.MessageHistoryStoreFactory;
import com.mivilin.remotesupport.customer.injection.ActivityResultRouterImplFactory;
import com.mivilin.remotesupport.customer.injection.InstallReferrerHandler;
import com.mivilin.remotesupport.customer.injection.LaunchState;
import com.mivilin.remotesupport.customer.injection.MessageHistory;
import com.mivilin.remotesupport.customer.injection.MessageHistoryStore;
import com.mivilin.remotesupport.customer.injection.InstallReferrerHandlerFactory;
import com.mivilin.remotesupport.customer.injection.RemoteViewNotifier;
import com.mivilin.remotesupport.customer.injection.ChatPresenterFactory;
import com.mivilin.remotesupport.customer.injection.ServiceSessionKeeper;
import com.mivilin.remotesupport.customer.injection.SessionEvents;
import com.mivilin.remotesupport.customer.injection.SessionKeeper;
import com.mivilin.remotesupport.customer.injection.UserConsentHandler;
import com.mivilin.remotesupport.customer.injection.ServiceSessionKeeperFactory;
import com.mivilin.remotesupport.customer.injection.SupportSession;
import com.mivilin.remotesupport.customer.injection.SupportSessionImpl;
import com.mivilin.remotesupport.customer.referrer.ReferrerProvider;
import com.mivilin.remotesupport.customer.ui.join.JoinFragment;
import com.mivilin.remotesupport.customer.ui.join.JoinFragmentMembersInjector;
import com.mivilin.remotesupport.customer.ui.join.JoinViewModel;
import com.mivilin.remotesupport.customer.ui.join.JoinViewModelFactory;
import com.mivilin.remotesupport.customer.ui.router.RouterFragment;
import com.mivilin.remotesupport.customer.ui.router.RouterFragmentMembersInjector;
import com.mivilin.remotesupport.customer.ui.router.RouterViewModel;
import com.mivilin.remotesupport.customer.ui.router.RouterViewModelFactory;
import com.mivilin.remotesupport.customer.ui.session.ChatFragment;
import com.mivilin.remotesupport.customer.ui.session.ChatFragmentMembersInjector;
import com.mivilin.remotesupport.customer.ui.session.ChatViewModelBuilderMembersInjector;
import com.mivilin.remotesupport.customer.ui.session.EndSessionDialogFragment;
import com.mivilin.remotesupport.customer.ui.session.EndSessionDialogFragmentMembersInjector;
import com.mivilin.remotesupport.customer.ui.session.EndSessionViewModel;
import com.mivilin.remotesupport.customer.ui.session.EndSessionViewModelFactory;
import com.mivilin.remotesupport.customer.ui.session.SessionViewModel;
import com.mivilin.remotesupport.customer.ui.session.SessionViewModelFactory;
import com.mivilin.remotesupport.unattended.AddonInstallRequirementFactory;
import com.mivilin.remotesupport.unattended.AndroidUnattendedServiceManager;
import com.mivilin.remotesupport.unattended.AndroidUnattendedServiceManagerFactory;
import com.mivilin.remotesupport.unattended.BatteryOptimizationMonitor;
import com.mivilin.remotesupport.unattended.BatteryOptimizationMonitorImpl;
import com.mivilin.remotesupport.unattended.HeartbeatSenderImplFactory;
import com.mivilin.remotesupport.unattended.DeviceRegistrationManager;
import com.mivilin.remotesupport.unattended.DeviceRegistrationManagerFactory;
import com.mivilin.remotesupport.unattended.HostNameProvider;
import com.mivilin.remotesupport.unattended.KnoxSdkInstallRequirementFactory;
import com.mivilin.remotesupport.unattended.BatteryOptimizationMonitorImplFactory;
import com.mivilin.remotesupport.unattended.PreferenceHostNameProvider;
import com.mivilin.remotesupport.unattended.PreferenceHostNameProviderFactory;
import com.mivilin.remotesupport.unattended.SharedPreferencesDeviceConfigRepository;
import com.mivilin.remotesupport.unattended.SharedPreferencesDeviceConfigRepositoryFactory;
import com.mivilin.remotesupport.unattended.UnattendedAccessRequirementFactory;
import com.mivilin.remotesupport.unattended.UnattendedActivity;
import com.mivilin.remotesupport.unattended.UnattendedActivityMembersInjector;
import com.mivilin.remotesupport.unattended.UnattendedDeviceConnectionFactory;
import com.mivilin.remotesupport.unattended.UnattendedDeviceConnectionFactoryFactory;
import com.mivilin.remotesupport.unattended.UnattendedRequirementFactory;
import com.mivilin.remotesupport.unattended.UnattendedService;
import com.mivilin.remotesupport.unattended.UnattendedServiceMembersInjector;
import com.mivilin.remotesupport.unattended.WakefulDeviceImpl;
import com.mivilin.remotesupport.unattended.addoninstall.AddonInstallRequirement;
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedConfigViewModelFactory;
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedAccessViewModelFactory;
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedRegisterViewModelFactory;
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedAccessRequirement;
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedAccessViewModel;
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedConfigViewModel;
import com.mivilin.remotesupport.unattended.addoninstall.UnattendedRegisterViewModel;
import com.mivilin.remotesupport.unattended.ui.ConfigFragmentInjector;
import com.mivilin.remotesupport.unattended.ui.RegistrationFragmentInjector;
import com.mivilin.remotesupport.unattended.ui.SetupFragmentInjector;
import com.mivilin.remotesupport.unattended.ui.UnattendedConfigFragment;
import com.mivilin.remotesupport.unattended.ui.UnattendedRegistrationFragment;
import com.mivilin.remotesupport.unattended.ui.UnattendedSetupFragment;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AsInstallerFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.GooglePlayAddonInstallerFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AsSystemKeyRetrieverFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonInstaller;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonLocator;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.SignatureMatchingAddonLocatorFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AddonModule;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.InstalledAddonLocatorFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.CompositeAddonLocatorFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.PlatformKeyRetrieverFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AsCompositeLocatorFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AsLocatorFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.AsInstalledLocatorFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.ApiFactory;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.CompositeAddonLocator;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.GooglePlayAddonInstaller;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.InstalledAddonLocator;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.PlatformKeyRetriever;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.SignatureMatchingAddonLocator;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.SupportedRescueAddonApi;
import com.mivilin.rescueassist.rescuesaddon.addonhelper.SystemKeyRetriever;

import app.accessibility.impl.AccessibilityComponent;
import app.accessibility.spi.AccessibilityApi;
import app.accessibility.spi.RemoteControlServiceInfo;
import app.addon.di.AddonGraph;
import app.addon.samsung.SamsungKnoxSupport;
import app.browser.PrivacyPolicyHandler;
import app.browser.ReportAbuseHandler;

import app.log.Logger;
import app.media.MediaChannel;
import app.media.MediaPresenter;
import app.media.ScreenShareSession;
import app.remote.addon.capture.VirtualDisplay.Registry;
import app.session2.SessionCallbacks;
import app.session3.ConnectionFactory;
import app.session3.Session;
import app.socket.Platform;
import app.socket.WebSocketFactory;
import app.tree.Node;
import analytics.tracking.EventTracker;
import info.device.DeviceInformationManager;
import info.labels.ResourceStrings;
import sdk.session.transport.ReconnectingTransportFactory_Factory;
import sdk.session.transport.TransportModule;
import sdk.session.transport.TransportModule_ProvideTransportFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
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
  /**
   * Unscoped, and read only by installedLocatorProvider, which exposes it as an AddonLocator
   * through AddonModule.
   */
  private Provider<InstalledAddonLocator> installedAddonLocatorProvider;

  /**
   * The installed-addon locator typed as AddonLocator. It is the first of the two inputs to
   * compositeAddonLocatorProvider.
   */
  private Provider<AddonLocator> installedLocatorProvider;

  /**
   * Scoped preferences from AppModule's default-preferences method. Here only
   * platformKeyRetrieverProvider reads them. providePreferencesProvider comes from a different
   * module method.
   */
  private Provider<SharedPreferences> defaultPreferencesProvider;

  /**
   * Unscoped. It reads the package manager and the default preferences, and
   * systemKeyRetrieverProvider then re-exposes it as a SystemKeyRetriever.
   */
  private Provider<PlatformKeyRetriever> platformKeyRetrieverProvider;

  private Provider<SystemKeyRetriever> systemKeyRetrieverProvider;

  /**
   * Comes from AddonModule alone, with no other provider as input.
   */
  private Provider<SupportedRescueAddonApi> supportedRescueAddonApiProvider;

  private Provider<SignatureMatchingAddonLocator> signatureMatchingAddonLocatorProvider;

  /**
   * The signature-matching locator typed as AddonLocator. It is the second input to the composite
   * locator.
   */
  private Provider<AddonLocator> signatureMatchingLocatorProvider;

  private Provider<CompositeAddonLocator> compositeAddonLocatorProvider;

  /**
   * The layered AddonLocator. The addon-install requirement and each chat session's AddonGraph
   * capture this provider.
   */
  private Provider<AddonLocator> addonLocatorProvider;

  private Provider<GooglePlayAddonInstaller> googlePlayAddonInstallerProvider;

  /**
   * GooglePlayAddonInstaller typed as AddonInstaller. In this component only the addon-install
   * requirement consumes it.
   */
  private Provider<AddonInstaller> addonInstallerProvider;

  private Provider<AddonInstallRequirement> addonInstallRequirementProvider;

  /**
   * Combines the KnoxSdkInstallRequirement and the addon-install requirement.
   * UnattendedAccessViewModel is its only consumer here.
   */
  private Provider<UnattendedAccessRequirement> unattendedAccessRequirementProvider;

  private Provider<UnattendedAccessViewModel> unattendedAccessViewModelProvider;

  private Provider<AndroidUnattendedServiceManager> androidUnattendedServiceManagerProvider;

  /**
   * Unscoped repository provider for the registration manager and the config view model.
   * UnattendedService gets its repository from newDeviceConfigRepository() instead.
   */
  private Provider<SharedPreferencesDeviceConfigRepository>
      sharedPreferencesDeviceConfigRepositoryProvider;

  private Provider<WebSocketFactory> webSocketFactoryProvider;

  /**
   * Raw Provider over the reconnecting transport factory. It is fed from webSocketFactoryProvider
   * and passed on to TransportModule.
   */
  private Provider reconnectingTransportFactoryProvider;

  /**
   * ConnectionFactory built by TransportModule. It is the transport source for every unattended
   * device connection factory in this component.
   */
  private Provider<ConnectionFactory> transportFactoryProvider;

  /**
   * Scoped, so one Logger.LoggerFactory serves the connection factories, the screen-share loggers
   * and the remote-control nodes of every session.
   */
  private Provider<Logger.LoggerFactory> loggerFactoryProvider;

  /**
   * Feeds DeviceRegistrationManager. UnattendedService instead receives a factory from
   * newUnattendedDeviceConnectionFactory(), which is built from the same four providers.
   */
  private Provider<UnattendedDeviceConnectionFactory> unattendedDeviceConnectionFactoryProvider;

  private Provider<PreferenceHostNameProvider> hostNameProviderProvider;

  private Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider;

  private Provider<UnattendedRegisterViewModel> unattendedRegisterViewModelProvider;

  private Provider<PowerManager> providePowerManagerProvider;

  /**
   * Unscoped. packageName() reaches the same AppModule method without going through this provider.
   */
  private Provider<String> packageNameProvider;

  private Provider<BatteryOptimizationMonitorImpl> batteryOptimizationMonitorProvider;

  /**
   * Each get() hands out a new MainActivitySubcomponentFactory. The provider appears in every
   * dispatching-injector map under MainActivity.class.
   */
  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<UnattendedConfigViewModel> unattendedConfigViewModelProvider;

  private Provider<UnattendedActivitySubcomponent.Factory>
      unattendedActivitySubcomponentFactoryProvider;

  /**
   * Maps six view-model classes to their providers. It is held raw-typed behind a method reference
   * to the built MapProviderFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  private Provider<UnattendedServiceSubcomponent.Factory>
      unattendedServiceSubcomponentFactoryProvider;

  /**
   * Scoped, so every fragment injected by either activity subcomponent receives the same
   * ViewModelFactory object.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Returns, on every get(), the Application that was passed to the builder.
   */
  private Provider<Application> applicationProvider;

  private Provider<WindowManager> windowManagerProvider;

  /**
   * Scoped Context from AppModule. It is the most widely read provider, used by the app graph, by
   * each chat subcomponent and by the direct construction helpers.
   */
  private Provider<Context> provideContextProvider;

  private Provider<ScreenSizeProvider> screenSizeProviderProvider;

  /**
   * Scoped Config built from the context. The same object reaches SupportApp, SupportSessionImpl,
   * the Knox requirement, the connection factories, the control providers and each
   * SdkSessionBuilder.
   */
  private Provider<Config> providesConfigProvider;

  private Provider<Clock> clockProvider;

  private Provider<MobileTracker> mobileTrackerProvider;

  private Provider<MediaClientLib> mediaClientLibProvider;

  private Provider<TraitTracker> trackerProvider;

  /**
   * Scoped EventTracker over the single TraitTracker. It is injected into both activities, most
   * fragments and the service, and is captured by many chat-session providers.
   */
  private Provider<EventTracker> eventTrackerProvider;

  /**
   * Scoped preferences that feed InstallReferrerHandler. These are not the ones the platform key
   * retriever reads.
   */
  private Provider<SharedPreferences> providePreferencesProvider;

  private Provider<ReferrerProvider.Factory> referrerProviderFactoryProvider;

  private Provider<InstallReferrerHandler> installReferrerHandlerProvider;

  /**
   * Unscoped LaunchState built through AppModule, so this component does not memoize it between
   * RouterViewModel requests.
   */
  private Provider<LaunchState> launchStateProvider;

  private Provider<RouterViewModel> routerViewModelProvider;

  /**
   * Lambda provider that builds a new ReportAbuseHandler on every get().
   */
  private Provider<ReportAbuseHandler> reportAbuseHandlerProvider;

  private Provider<ServiceSessionKeeper> serviceSessionKeeperProvider;

  /**
   * ServiceSessionKeeper seen as a SessionKeeper through AppModule. SupportSessionImpl is its only
   * consumer here.
   */
  private Provider<SessionKeeper> sessionKeeperProvider;

  /**
   * Scoped PlatformHost built from the Application. It is shared by SupportSessionImpl and
   * injected as the scope of every ChatFragment.
   */
  private Provider<PlatformHost> platformHostProvider;

  private Provider<SupportSessionImpl> supportSessionImplProvider;

  /**
   * Unscoped view of the scoped implementation. JoinViewModel, EndSessionViewModel and each
   * session's SessionViewModel request it.
   */
  private Provider<SupportSession> supportSessionProvider;

  private Provider<JoinViewModel> joinViewModelProvider;

  private Provider<EndSessionViewModel> endSessionViewModelProvider;

  /**
   * Built by the UnattendedRequirementFactory module instance from config, event tracker,
   * Application and Context.
   */
  private Provider<UnattendedRequirementFactory.KnoxSdkInstallRequirement> knoxSdkInstallRequirementProvider;

  /**
   * Scoped PackageManager shared by the installed-addon locator, the platform key retriever and
   * the GooglePlayAddonInstaller.
   */
  private Provider<PackageManager> providePackageManagerProvider;

  /**
   * Kept for helpers that call AppModule methods directly after construction: packageName(),
   * supportSession() and the chat subcomponent's connectionContext().
   */
  private final AppModule appModule;

  /**
   * Handed straight to SdkSessionBuilder instead of going through applicationProvider. Both hold
   * the same object.
   */
  private final Application application;

  /**
   * Builds a monitor directly rather than through batteryOptimizationMonitorProvider. It uses the
   * scoped PowerManager and a package name fetched by packageName(), and returns a new monitor on
   * each call. Only UnattendedService injection calls it.
   */
  private BatteryOptimizationMonitor newBatteryOptimizationMonitor() {
    return new BatteryOptimizationMonitorImpl(providePowerManagerProvider.get(), packageName());
  }

  /**
   * Returns a new Builder. Its build() throws unless application(...) was first called with a
   * non-null Application.
   */
  public static SupportComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new DispatchingAndroidInjector on each call over the three-entry map, with an empty
   * string-keyed map. Only SupportApp receives it, so the app-level injector knows the two
   * activities and the service but no fragment class. Fragments are reached through the activity
   * subcomponents' larger maps.
   */
  private DispatchingAndroidInjector<Object> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Returns a new PreferenceHostNameProvider, typed as HostNameProvider, on every call.
   * UnattendedService injection and both copies of the config-fragment injection call it.
   */
  private HostNameProvider newHostNameProvider() {
    return new PreferenceHostNameProvider(provideContextProvider.get());
  }

  /**
   * Assigns every app-level provider field. Each create call stores the provider objects it is
   * given, so a field has to be assigned before any later line passes it. A line moved above its
   * inputs would store null and fail only at the first get() that reaches it. DoubleCheck-wrapped
   * providers run their factory once and reuse the result, and this component does not memoize the
   * others.
   */
  private void initialize(
      final AppModule appModuleParam,
      final TransportModule transportModuleParam,
      final MediaClientModule mediaClientModuleParam,
      final UnattendedRequirementFactory unattendedRequirementFactoryParam,
      final AddonModule addonModuleParam,
      final Application application) {
    // Each get() returns a new factory object. These factories carry nothing but the outer
    // component, so any two of them build equivalent subcomponents. None of the three anonymous
    // providers reads another field, so their place at the top is not forced by dependencies.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<MainActivitySubcomponent.Factory>() {
          @Override
          public MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    // Same pattern for UnattendedActivity: a new stateless factory on every get().
    this.unattendedActivitySubcomponentFactoryProvider =
        new Provider<UnattendedActivitySubcomponent.Factory>() {
          @Override
          public UnattendedActivitySubcomponent.Factory get() {
            return new UnattendedActivitySubcomponentFactory();
          }
        };
    // Same pattern for UnattendedService. That factory's create() only checks for null and wraps
    // the outer component.
    this.unattendedServiceSubcomponentFactoryProvider =
        new Provider<UnattendedServiceSubcomponent.Factory>() {
          @Override
          public UnattendedServiceSubcomponent.Factory get() {
            return new UnattendedServiceSubcomponentFactory();
          }
        };
    // A method reference to the InstanceFactory's get(), so every get() returns the Application
    // given to the builder.
    this.applicationProvider = InstanceFactory.create(application)::get;
    // Scoped Context obtained from AppModule with the Application. Almost every later provider
    // captures it, so it is assigned before them.
    this.provideContextProvider =
        DoubleCheck.provider(
            ProvideContextFactory.create(appModuleParam, applicationProvider));
    // One Config per component. It is built from the context on the first get() and reused
    // afterwards.
    this.providesConfigProvider =
        DoubleCheck.provider(ConfigFactory.create(provideContextProvider));
    // mobileTrackerProvider itself is unscoped. The single shared TraitTracker comes from the
    // scoped trackerProvider that wraps it, and eventTrackerProvider is built on top of it.
    this.mobileTrackerProvider = MobileTrackerFactory.create(provideContextProvider);
    // Wrapped in DoubleCheck, so a TraitTracker is made from a MobileTracker once, and later
    // calls, including tracker(), return that first result.
    this.trackerProvider =
        DoubleCheck.provider(
            ProvideTraitTrackerFactory.create(appModuleParam, mobileTrackerProvider));
    // Scoped EventTracker built through AppModule from the single TraitTracker. The chat
    // subcomponents and all injectors take it from here.
    this.eventTrackerProvider =
        DoubleCheck.provider(
            ProvideEventTrackerFactory.create(appModuleParam, trackerProvider));
    // Two SharedPreferences bindings exist. providePreferencesProvider feeds InstallReferrerHandler,
    // and defaultPreferencesProvider feeds the addon cache. Both fields have the same type, so
    // swapping them would still compile.
    this.providePreferencesProvider =
        DoubleCheck.provider(
            ProvidePreferencesFactory.create(appModuleParam, provideContextProvider));
    // Scoped ReferrerProvider.Factory built from the context and shared by every
    // InstallReferrerHandler this component creates.
    this.referrerProviderFactoryProvider =
        DoubleCheck.provider(
            ProvideReferrerFactory.create(appModuleParam, provideContextProvider));
    // Unscoped, so each RouterViewModel gets a new InstallReferrerHandler. All of these handlers
    // use the same scoped preferences, referrer factory and event tracker.
    this.installReferrerHandlerProvider =
        InstallReferrerHandlerFactory.create(
            providePreferencesProvider, referrerProviderFactoryProvider, eventTrackerProvider);
    // LaunchState comes from AppModule over the unscoped handler provider. Neither of them is
    // memoized here.
    this.launchStateProvider =
        ProvideLaunchStateFactory.create(
            appModuleParam, installReferrerHandlerProvider);
    // RouterViewModel's only input is the launch state. The view-model map below registers this
    // provider under RouterViewModel.class.
    this.routerViewModelProvider = RouterViewModelFactory.create(launchStateProvider);
    // The lambda reads the context and event-tracker providers when get() runs and returns a new
    // handler each time. SupportSessionImpl and every session's SessionViewModel take this
    // provider.
    this.reportAbuseHandlerProvider =
        () -> new ReportAbuseHandler(provideContextProvider.get(), eventTrackerProvider.get());
    // Unscoped ServiceSessionKeeper over the context. sessionKeeperProvider passes it through
    // AppModule for SupportSessionImpl.
    this.serviceSessionKeeperProvider =
        ServiceSessionKeeperFactory.create(provideContextProvider);
    this.sessionKeeperProvider =
        ProvideSessionKeeperFactory.create(
            appModuleParam, serviceSessionKeeperProvider);
    // Scoped PlatformHost built from the Application. The same object reaches SupportSessionImpl
    // and, through injectScope, every ChatFragment under either activity.
    this.platformHostProvider =
        DoubleCheck.provider(
            ProvidePlatformHostFactory.create(appModuleParam, applicationProvider));
    // SupportSessionImpl is scoped. The join and session view models and UnattendedService
    // therefore all work against one implementation, even though supportSessionProvider and
    // supportSession() pass it through AppModule on every call.
    this.supportSessionImplProvider =
        DoubleCheck.provider(
            SupportSessionImplFactory.create(
                provideContextProvider,
                providesConfigProvider,
                eventTrackerProvider,
                reportAbuseHandlerProvider,
                sessionKeeperProvider,
                platformHostProvider));
    this.supportSessionProvider =
        ProvideSupportSessionFactory.create(appModuleParam, supportSessionImplProvider);
    // JoinViewModel and EndSessionViewModel are unscoped and built from the support session alone.
    this.joinViewModelProvider = JoinViewModelFactory.create(supportSessionProvider);
    this.endSessionViewModelProvider = EndSessionViewModelFactory.create(supportSessionProvider);
    // The Knox SDK requirement receives both applicationProvider and provideContextProvider
    // together with config and tracker. It is later an input to
    // unattendedAccessRequirementProvider, so it is assigned before that line.
    this.knoxSdkInstallRequirementProvider =
        KnoxSdkInstallRequirementFactory.create(
            unattendedRequirementFactoryParam,
            providesConfigProvider,
            eventTrackerProvider,
            applicationProvider,
            provideContextProvider);
    // Scoped PackageManager from AppModule. It precedes the addon chain below, whose installed
    // locator, key retriever and installer all capture it.
    this.providePackageManagerProvider =
        DoubleCheck.provider(
            ProvidePackageManagerFactory.create(appModuleParam, provideContextProvider));
    // Addon lookup is layered. An installed-addon locator and a signature-matching locator over the
    // preferences-backed platform key are combined by CompositeAddonLocator. addonLocatorProvider is what
    // the unattended requirements and the chat subcomponent's AddonGraph depend on. None of
    // these layers is scoped, so each get() on addonLocatorProvider resolves a new chain.
    this.installedAddonLocatorProvider =
        InstalledAddonLocatorFactory.create(providePackageManagerProvider, eventTrackerProvider);
    // AddonModule re-exposes the installed-addon locator as an AddonLocator, the first argument of
    // the composite below.
    this.installedLocatorProvider =
        AsInstalledLocatorFactory.create(addonModuleParam, installedAddonLocatorProvider);
    // Scoped default preferences. In this file only the platform key retriever reads them.
    this.defaultPreferencesProvider =
        DoubleCheck.provider(
            ProvideDefaultPreferencesFactory.create(appModuleParam, provideContextProvider));
    // The platform key retriever reads the package manager and the default preferences. It is
    // unscoped, so this component keeps no single retriever.
    this.platformKeyRetrieverProvider =
        PlatformKeyRetrieverFactory.create(
            providePackageManagerProvider, defaultPreferencesProvider);
    // Re-exposes the PlatformKeyRetriever as a SystemKeyRetriever through AddonModule.
    this.systemKeyRetrieverProvider =
        AsSystemKeyRetrieverFactory.create(
            addonModuleParam, platformKeyRetrieverProvider);
    // The supported addon API is taken from AddonModule with no other input.
    this.supportedRescueAddonApiProvider =
        ApiFactory.create(addonModuleParam);
    // The signature-matching locator takes the system key retriever, the supported API and the
    // event tracker.
    this.signatureMatchingAddonLocatorProvider =
        SignatureMatchingAddonLocatorFactory.create(
            systemKeyRetrieverProvider, supportedRescueAddonApiProvider, eventTrackerProvider);
    // Re-exposes the signature-matching locator as an AddonLocator, the second argument of the
    // composite.
    this.signatureMatchingLocatorProvider =
        AsLocatorFactory.create(
            addonModuleParam, signatureMatchingAddonLocatorProvider);
    // Passes the installed locator first and the signature-matching locator second, in the
    // parameter order of CompositeAddonLocatorFactory.create.
    this.compositeAddonLocatorProvider =
        CompositeAddonLocatorFactory.create(installedLocatorProvider, signatureMatchingLocatorProvider);
    // Assigned before addonInstallRequirementProvider and before any chat subcomponent's
    // AddonGraph, both of which capture it.
    this.addonLocatorProvider =
        AsCompositeLocatorFactory.create(addonModuleParam, compositeAddonLocatorProvider);
    // The installer is built over the context, the scoped PackageManager and the event tracker.
    this.googlePlayAddonInstallerProvider =
        GooglePlayAddonInstallerFactory.create(
            provideContextProvider, providePackageManagerProvider, eventTrackerProvider);
    // Re-exposes the GooglePlayAddonInstaller as an AddonInstaller for the addon-install
    // requirement.
    this.addonInstallerProvider =
        AsInstallerFactory.create(addonModuleParam, googlePlayAddonInstallerProvider);
    // The addon-install requirement combines the locator, context and installer.
    // UnattendedAccessViewModel sees it only through unattendedAccessRequirementProvider, next to the
    // Knox requirement.
    this.addonInstallRequirementProvider =
        AddonInstallRequirementFactory.create(
            unattendedRequirementFactoryParam,
            addonLocatorProvider,
            provideContextProvider,
            addonInstallerProvider);
    // Both requirement providers are assigned above, because this call captures them.
    this.unattendedAccessRequirementProvider =
        UnattendedAccessRequirementFactory.create(
            unattendedRequirementFactoryParam,
            knoxSdkInstallRequirementProvider,
            addonInstallRequirementProvider);
    // UnattendedAccessViewModel receives the combined requirement and the event tracker. It is
    // registered in the view-model map below.
    this.unattendedAccessViewModelProvider =
        UnattendedAccessViewModelFactory.create(
            unattendedAccessRequirementProvider, eventTrackerProvider);
    // Unscoped service manager over the context. Only DeviceRegistrationManager uses it.
    this.androidUnattendedServiceManagerProvider =
        AndroidUnattendedServiceManagerFactory.create(provideContextProvider);
    // Unscoped repository over the context. It is captured by the registration manager and by the
    // config view model.
    this.sharedPreferencesDeviceConfigRepositoryProvider =
        SharedPreferencesDeviceConfigRepositoryFactory.create(provideContextProvider);
    // This provider is unscoped. The chat subcomponent's connectionContext() calls the module
    // method directly instead of using it. Both paths read the same AppModule instance, so a
    // change to how the socket factory is built affects both.
    this.webSocketFactoryProvider = ProvideWebSocketFactoryFactory.create(appModuleParam);
    // Held as a raw Provider, because its element type is not visible outside its package.
    this.reconnectingTransportFactoryProvider = ReconnectingTransportFactory_Factory.create(webSocketFactoryProvider);
    // TransportModule turns the raw reconnecting transport factory into the ConnectionFactory used
    // by unattended connections.
    this.transportFactoryProvider =
        TransportModule_ProvideTransportFactory.create(
            transportModuleParam, reconnectingTransportFactoryProvider);
    // Scoped LoggerFactory from AppModule, with no provider inputs.
    this.loggerFactoryProvider =
        DoubleCheck.provider(ProvideLoggerFactoryFactory.create(appModuleParam));
    // Passes provider objects, not resolved values. newUnattendedDeviceConnectionFactory() repeats
    // the same four arguments by hand, so changing this argument list in only one place makes the
    // registration path and the service path diverge.
    this.unattendedDeviceConnectionFactoryProvider =
        UnattendedDeviceConnectionFactoryFactory.create(
            providesConfigProvider,
            transportFactoryProvider,
            loggerFactoryProvider,
            (Provider) HeartbeatSenderImplFactory.create());
    // Host-name provider captured by DeviceRegistrationManager. The service and config fragments
    // use newHostNameProvider() instead, which builds the same type from the same context.
    this.hostNameProviderProvider = PreferenceHostNameProviderFactory.create(provideContextProvider);
    // Four inputs: service manager, config repository, connection factory and host-name provider,
    // three of them passed as raw Providers. The provider is not wrapped in DoubleCheck, so the
    // component holds no single registration manager.
    this.deviceRegistrationManagerProvider =
        DeviceRegistrationManagerFactory.create(
            (Provider) androidUnattendedServiceManagerProvider,
            (Provider) sharedPreferencesDeviceConfigRepositoryProvider,
            unattendedDeviceConnectionFactoryProvider,
            (Provider) hostNameProviderProvider);
    // UnattendedRegisterViewModel takes the registration manager provider and the event tracker.
    this.unattendedRegisterViewModelProvider =
        UnattendedRegisterViewModelFactory.create(
            (Provider) deviceRegistrationManagerProvider, eventTrackerProvider);
    // Assigned before batteryOptimizationMonitorProvider, which depends on it.
    // newBatteryOptimizationMonitor() and newWakefulDevice() read this field when they run, so
    // they rely on initialize() having completed.
    this.providePowerManagerProvider =
        DoubleCheck.provider(
            ProvidePowerManagerFactory.create(appModuleParam, provideContextProvider));
    // Unscoped. packageName() bypasses it and calls the same AppModule method with the stored
    // appModule and the same scoped context.
    this.packageNameProvider =
        ProvidePackageNameFactory.create(appModuleParam, provideContextProvider);
    // The scoped PowerManager and the package name feed the monitor used by the config view model.
    // The service gets a separate one from newBatteryOptimizationMonitor().
    this.batteryOptimizationMonitorProvider =
        BatteryOptimizationMonitorImplFactory.create(providePowerManagerProvider, packageNameProvider);
    // The config view model takes the registration manager, the config repository and the battery
    // monitor, all unscoped here.
    this.unattendedConfigViewModelProvider =
        UnattendedConfigViewModelFactory.create(
            (Provider) deviceRegistrationManagerProvider,
            (Provider) sharedPreferencesDeviceConfigRepositoryProvider,
            (Provider) batteryOptimizationMonitorProvider);
    // View models are stored as raw providers in the multibinding map.
    this.viewModelMapProvider =
        (Provider) MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6)
            .put(RouterViewModel.class, (Provider) routerViewModelProvider)
            .put(JoinViewModel.class, (Provider) joinViewModelProvider)
            .put(EndSessionViewModel.class, (Provider) endSessionViewModelProvider)
            .put(UnattendedAccessViewModel.class, (Provider) unattendedAccessViewModelProvider)
            .put(
                UnattendedRegisterViewModel.class,
                (Provider) unattendedRegisterViewModelProvider)
            .put(UnattendedConfigViewModel.class, (Provider) unattendedConfigViewModelProvider)
            .build()::get;
    // ViewModelFactory is scoped and holds the map provider, not view models. All six view-model
    // providers in the map are unscoped in this component.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactoryFactory.create(viewModelMapProvider));
    // The scoped WindowManager is shared with each chat subcomponent's capture size determiner.
    this.windowManagerProvider =
        DoubleCheck.provider(
            ProvideWindowManagerFactory.create(appModuleParam, provideContextProvider));
    // Scoped, although screenNormalizer() in the chat subcomponent wraps it in a new
    // ScreenNormalizer on every call.
    this.screenSizeProviderProvider =
        DoubleCheck.provider(
            ProvideScreenSizeProviderFactory.create(
                appModuleParam, windowManagerProvider));
    // UptimeClockFactory.getInstance() takes no providers. The scoped wrapper gives one clock for the
    // whole app, handed to every remote-control extension.
    this.clockProvider =
        DoubleCheck.provider(
            ProvideClockFactory.create(
                appModuleParam, UptimeClockFactory.getInstance()));
    // App-scoped, so every chat session's RemoteViewSession receives the same MediaClientLib
    // object.
    this.mediaClientLibProvider =
        DoubleCheck.provider(
            ProvideMediaClientLibFactory.create(
                mediaClientModuleParam, provideContextProvider));
  }

  /**
   * Sets two members: the app-level dispatching injector and the Config. The Config is resolved at
   * this point, which builds it if nothing has asked for it before.
   */
  private SupportApp injectSupportApp(SupportApp instance) {
    SupportAppInjector.injectDispatchingAndroidInjector(instance, activityInjector());
    SupportAppInjector.injectConfig(instance, providesConfigProvider.get());
    return instance;
  }

  /**
   * Three entries, matching the builder capacity of 3. Each value is a factory provider cast to a
   * raw Provider so it fits the AndroidInjector.Factory value type.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(UnattendedActivity.class, (Provider) unattendedActivitySubcomponentFactoryProvider)
        .put(UnattendedService.class, (Provider) unattendedServiceSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Calls the AppModule method directly with the stored module and the scoped context, instead of
   * going through packageNameProvider.
   */
  private String packageName() {
    return ProvidePackageNameFactory.proxyProvidePackageName(
        appModule, provideContextProvider.get());
  }

  /**
   * Returns a new repository over the scoped context on every call. Only UnattendedService
   * injection uses it.
   */
  private SharedPreferencesDeviceConfigRepository newDeviceConfigRepository() {
    return new SharedPreferencesDeviceConfigRepository(provideContextProvider.get());
  }

  /**
   * Passes the scoped SupportSessionImpl through AppModule, so the service works with the same
   * implementation as the join and session view models.
   */
  private SupportSession supportSession() {
    return ProvideSupportSessionFactory.proxyProvideSupportSession(
        appModule, supportSessionImplProvider.get());
  }

  /**
   * Returns a new factory on each call, built from the same four providers as
   * unattendedDeviceConnectionFactoryProvider. Only UnattendedService injection uses it, while
   * DeviceRegistrationManager goes through the provider field.
   */
  private UnattendedDeviceConnectionFactory newUnattendedDeviceConnectionFactory() {
    return new UnattendedDeviceConnectionFactory(
        providesConfigProvider,
        transportFactoryProvider,
        loggerFactoryProvider,
        (Provider) HeartbeatSenderImplFactory.create());
  }

  /**
   * Builds a new WakefulDeviceImpl per call over the app-scoped PowerManager.
   */
  private WakefulDeviceImpl newWakefulDevice() {
    return new WakefulDeviceImpl(providePowerManagerProvider.get());
  }

  /**
   * Returns the scoped TraitTracker, the same one eventTrackerProvider is built on.
   */
  @Override
  public TraitTracker tracker() {
    return trackerProvider.get();
  }

  /**
   * Injection entry point for the Application object. It sets exactly the two members described at
   * injectSupportApp.
   */
  @Override
  public void inject(SupportApp app) {
    injectSupportApp(app);
  }

  /**
   * Each call builds a separate chat subcomponent with its own scoped objects. Message history,
   * command results, command handler, control selector, remote view session, activity result
   * router and session view model are all new per call and shared only within that subcomponent.
   * A caller holding an older subcomponent keeps the older session's objects. A null ChatModule is
   * rejected before anything is built.
   */
  @Override
  public CustomerComponent createSessionComponent(ChatModule chatModule) {
    Preconditions.checkNotNull(chatModule);
    return new ChatSubcomponentImpl(chatModule);
  }

  /**
   * Private, so only Builder.build() calls it. initialize() takes the modules as parameters rather
   * than reading these fields. The fields serve helpers that run later, such as packageName(),
   * supportSession() and defaultSessionFactory().
   */
  private DaggerSupportComponent(
      AppModule appModuleParam,
      TransportModule transportModuleParam,
      MediaClientModule mediaClientModuleParam,
      UnattendedRequirementFactory unattendedRequirementFactoryParam,
      AddonModule addonModuleParam,
      Application application) {
    this.appModule = appModuleParam;
    this.application = application;
    initialize(
        appModuleParam,
        transportModuleParam,
        mediaClientModuleParam,
        unattendedRequirementFactoryParam,
        addonModuleParam,
        application);
  }

  /**
   * Object graph for one chat session. As an inner class it reads app-level providers through
   * DaggerSupportComponent.this, so context, config, trackers, logger factory, clock and
   * MediaClientLib are the same across sessions. Every DoubleCheck provider assigned in its own
   * initialize() is new for each instance. Only createSessionComponent() builds it.
   */
  private final class ChatSubcomponentImpl implements CustomerComponent {
    /**
     * Scoped chat presenter. SessionEvents and sessionCallbacks() both expose this one presenter.
     */
    private Provider<ChatPresenter> chatPresenterProvider;

    private Provider<SamsungKnoxSupport> samsungKnoxSupportProvider;

    private Provider<AddonGraph> addonComponentProvider;

    private Provider<AccessibilityComponent> accessibilityComponentProvider;

    /**
     * Scoped AccessibilityApi built from the three control providers. Service info, the
     * virtual-display registry and each remote-control node read this one object.
     */
    private Provider<AccessibilityApi> accessibilityApiProvider;

    private Provider<UserConsentHandler> userConsentHandlerProvider;

    private Provider<RemoteControlServiceInfo> serviceInfoProvider;

    private Provider<RemoteControlNotifier> remoteControlNotifierProvider;

    /**
     * Unscoped registry. Each consumer's get() asks CaptureModule for a registry over the same
     * scoped AccessibilityApi.
     */
    private Provider<Registry> virtualDisplayRegistryProvider;

    private Provider<VirtualDisplayCapturer> virtualDisplayCapturerProvider;

    private Provider<CaptureSizeDeterminer> captureSizeDeterminerProvider;

    /**
     * Virtual-display-based capturer, the first of the two candidates handed to
     * screenCapturerProvider.
     */
    private Provider<ScreenCapturer> virtualDisplayScreenCapturerProvider;

    private Provider<MediaProjectionManager> mediaProjectionManagerProvider;

    private Provider<ActivityResultRouterImpl> activityResultRouterImplProvider;

    private Provider<ActivityResultRouter> activityResultRouterProvider;

    /**
     * Projection-based ScreenCaptureProvider. projectionCapturerProvider re-exposes it as a
     * ScreenCapturer.
     */
    private Provider<ScreenCaptureProvider> projectionScreenCapturerProvider;

    /**
     * The projection-based candidate handed to screenCapturerProvider.
     */
    private Provider<ScreenCapturer> projectionCapturerProvider;

    /**
     * The single ScreenCapturer that CaptureModule returns from the two candidates.
     * RemoteViewSession reads it.
     */
    private Provider<ScreenCapturer> screenCapturerProvider;

    /**
     * Scoped RemoteViewSession. screenSource() wraps it as the session's MediaChannel on every
     * call.
     */
    private Provider<RemoteViewSession> screenStreamerProvider;

    /**
     * Scoped RemoteViewNotifier. screenShareListener() exposes it as the MediaPresenter.
     */
    private Provider<RemoteViewNotifier> screenShareStateListenerProvider;

    /**
     * Unscoped SessionEvents over the scoped presenter. Only SessionViewModel takes it.
     */
    private Provider<SessionEvents> sessionEventsProvider;

    /**
     * Unscoped AccessibilityAddon for SessionViewModel, built from the same three scoped controls
     * as accessibilityApiProvider.
     */
    private Provider<AccessibilityAddon> accessibilityAddonProvider;

    private Provider<SessionViewModel> sessionViewModelProvider;

    private Provider<MessageHistoryStore> messageHistoryStoreProvider;

    private Provider<MessageHistory> messageHistoryProvider;

    private Provider<ChatCommandResults> chatCommandResultsProvider;

    private Provider<DeviceInformationManager> deviceInformationManagerProvider;

    private Provider<ResourceStrings> resourceStringsProvider;

    private Provider<GetDeviceInfoCommand> deviceInfoCommandProvider;

    private Provider<GetAvailableWifiCommand> availableWifiCommandProvider;

    private Provider<GetAccountsCommand> accountsCommandProvider;

    private Provider<GetBatteryStatsCommand> batteryStatsCommandProvider;

    private Provider<GetCpuInfoCommand> cpuInfoCommandProvider;

    private Provider<GetCellularInfoCommand> cellularInfoCommandProvider;

    private Provider<GetCurrentWifiCommand> currentWifiCommandProvider;

    private Provider<GetInstalledAppsCommand> installedAppsCommandProvider;

    private Provider<GetMemoryInfoCommand> memoryInfoCommandProvider;

    private Provider<GetRunningProcessesCommand> runningProcessesCommandProvider;

    private Provider<TopSnapshotCommand> topSnapshotCommandProvider;

    private Provider<ShortcutsCommand> shortcutsCommandProvider;

    /**
     * Scoped list of the twelve command objects, built through ChatCommandsModule.
     */
    private Provider<List<ChatCommand>> chatCommandsProvider;

    private Provider<ChatCommandHandler> chatCommandHandlerProvider;

    /**
     * Created with the instance, before the constructor body runs, so it is ready whenever
     * getSessionProvider() is called.
     */
    private final SessionModule sessionFactoryModule = new SessionModule();

    /**
     * The only module supplied from outside, by createSessionComponent(), which rejects null.
     */
    private final ChatModule chatModule;

    /**
     * Used only by messagingExtension() to build the chat node.
     */
    private final ChatListenerModule messagingModule;

    /**
     * Read by initialize() for device information, resource strings and the command list, so the
     * constructor sets it before calling initialize().
     */
    private final ChatCommandsModule commandModule;

    /**
     * Read by initialize() for the whole capture chain, and later by screenSource(),
     * loggingExtension(), screenShareExtension() and screenShareListener().
     */
    private final CaptureModule screenShareModule;

    /**
     * Used only by remoteControlExtension() and activationListener().
     */
    private final RemoteControlModule remoteControlModule;

    /**
     * Read by initialize() for the three control providers, the service info and the accessibility
     * addon.
     */
    private final AddonsModule controlModule;

    /**
     * Reads chatModuleParam plus the commandModule, screenShareModule and controlModule fields, so
     * the constructor sets those fields first. As in the outer initialize(), each provider is
     * assigned before any later line passes it, or the capturing factory would hold null.
     */
    private void initialize(ChatModule chatModuleParam) {
      // MessageHistoryStore is scoped per session. getMessageHistory(), the chat presenter, the
      // remote-control notifier, the screen capture provider, the remote view notifier and the
      // session view model all share it.
      this.messageHistoryStoreProvider = DoubleCheck.provider(MessageHistoryStoreFactory.getInstance());
      // Unscoped pass-through via ChatModule. All callers reach the same scoped store, so they
      // share one history.
      this.messageHistoryProvider =
          ProvideMessageHistoryFactory.create(chatModuleParam, messageHistoryStoreProvider);
      // One ChatCommandResults per session, shared by the command handler and every command.
      this.chatCommandResultsProvider = DoubleCheck.provider(ChatCommandResultsFactory.create());
      // The device information manager and resource strings are scoped per session, so the eleven
      // commands built with them share the same two instances.
      this.deviceInformationManagerProvider =
          DoubleCheck.provider(
              ProvideDeviceInformationManagerFactory.create(
                  commandModule, DaggerSupportComponent.this.provideContextProvider));
      // Assigned before the eleven command factories that capture it, together with the device
      // information manager above.
      this.resourceStringsProvider =
          DoubleCheck.provider(
              ProvideResourceStringsFactory.create(
                  commandModule, DaggerSupportComponent.this.provideContextProvider));
      // Each command provider here is unscoped. The session keeps its commands through the scoped
      // list built from these providers.
      this.deviceInfoCommandProvider =
          GetDeviceInfoCommandFactory.create(
              DaggerSupportComponent.this.provideContextProvider,
              chatCommandResultsProvider,
              deviceInformationManagerProvider,
              resourceStringsProvider);
      // Same four inputs as the device-info command. The account, battery, CPU, cellular,
      // current-wifi, installed-app, memory, process and top-snapshot commands below follow the
      // same pattern.
      this.availableWifiCommandProvider =
          GetAvailableWifiCommandFactory.create(
              DaggerSupportComponent.this.provideContextProvider,
              chatCommandResultsProvider,
              deviceInformationManagerProvider,
              resourceStringsProvider);
      this.accountsCommandProvider =
          GetAccountsCommandFactory.create(
              DaggerSupportComponent.this.provideContextProvider,
              chatCommandResultsProvider,
              deviceInformationManagerProvider,
              resourceStringsProvider);
      this.batteryStatsCommandProvider =
          GetBatteryStatsCommandFactory.create(
              DaggerSupportComponent.this.provideContextProvider,
              chatCommandResultsProvider,
              deviceInformationManagerProvider,
              resourceStringsProvider);
      this.cpuInfoCommandProvider =
          GetCpuInfoCommandFactory.create(
              DaggerSupportComponent.this.provideContextProvider,
              chatCommandResultsProvider,
              deviceInformationManagerProvider,
              resourceStringsProvider);
      this.cellularInfoCommandProvider =
          GetCellularInfoCommandFactory.create(
              DaggerSupportComponent.this.provideContextProvider,
              chatCommandResultsProvider,
              deviceInformationManagerProvider,
              resourceStringsProvider);
      this.currentWifiCommandProvider =
          GetCurrentWifiCommandFactory.create(
              DaggerSupportComponent.this.provideContextProvider,
              chatCommandResultsProvider,
              deviceInformationManagerProvider,
              resourceStringsProvider);
      this.installedAppsCommandProvider =
          GetInstalledAppsCommandFactory.create(
              DaggerSupportComponent.this.provideContextProvider,
              chatCommandResultsProvider,
              deviceInformationManagerProvider,
              resourceStringsProvider);
      this.memoryInfoCommandProvider =
          GetMemoryInfoCommandFactory.create(
              DaggerSupportComponent.this.provideContextProvider,
              chatCommandResultsProvider,
              deviceInformationManagerProvider,
              resourceStringsProvider);
      this.runningProcessesCommandProvider =
          GetRunningProcessesCommandFactory.create(
              DaggerSupportComponent.this.provideContextProvider,
              chatCommandResultsProvider,
              deviceInformationManagerProvider,
              resourceStringsProvider);
      this.topSnapshotCommandProvider =
          TopSnapshotCommandFactory.create(
              DaggerSupportComponent.this.provideContextProvider,
              chatCommandResultsProvider,
              deviceInformationManagerProvider,
              resourceStringsProvider);
      // Shortcuts is the only command built without context, device information or resource
      // strings.
      this.shortcutsCommandProvider = ShortcutsCommandFactory.create(chatCommandResultsProvider);
      // The command list is scoped, so it is built once per session. Twelve commands are passed
      // in. A new command needs a provider assigned above this line as well as a matching
      // parameter in ChatCommandsModule's provider method.
      this.chatCommandsProvider =
          DoubleCheck.provider(
              ProvideChatCommandsFactory.create(
                  commandModule,
                  deviceInfoCommandProvider,
                  availableWifiCommandProvider,
                  accountsCommandProvider,
                  batteryStatsCommandProvider,
                  cpuInfoCommandProvider,
                  cellularInfoCommandProvider,
                  currentWifiCommandProvider,
                  installedAppsCommandProvider,
                  memoryInfoCommandProvider,
                  runningProcessesCommandProvider,
                  topSnapshotCommandProvider,
                  shortcutsCommandProvider));
      // The command handler is a per-session singleton and uses the same results and command list
      // as every other object in the session.
      this.chatCommandHandlerProvider =
          DoubleCheck.provider(
              ChatCommandHandlerFactory.create(
                  DaggerSupportComponent.this.eventTrackerProvider,
                  chatCommandResultsProvider,
                  chatCommandsProvider));
      // The chat presenter is a per-session singleton over the shared history, results and
      // command handler.
      this.chatPresenterProvider =
          DoubleCheck.provider(
              ChatPresenterFactory.create(
                  messageHistoryProvider, chatCommandResultsProvider, chatCommandHandlerProvider));
      // These three control providers are scoped per session, so the selector below and
      // accessibilityAddonProvider see the same set of controls, and Knox licence activation and
      // add-on binding happen at most once per session.
      this.samsungKnoxSupportProvider =
          DoubleCheck.provider(ProvideSamsungKnoxSupportFactory.create(
              controlModule,
              DaggerSupportComponent.this.providesConfigProvider,
              DaggerSupportComponent.this.trackerProvider,
              DaggerSupportComponent.this.applicationProvider));
      // The addon graph captures the app-wide addonLocatorProvider, so each session's graph uses
      // the layered addon lookup built in the outer initialize().
      this.addonComponentProvider =
          DoubleCheck.provider(ProvideAddonComponentFactory.create(
              controlModule,
              DaggerSupportComponent.this.eventTrackerProvider,
              DaggerSupportComponent.this.applicationProvider,
              DaggerSupportComponent.this.addonLocatorProvider));
      // Accessibility component over config, event tracker and Application. It is the third
      // control input.
      this.accessibilityComponentProvider =
          DoubleCheck.provider(ProvideAccessibilityComponentFactory.create(
              controlModule,
              DaggerSupportComponent.this.providesConfigProvider,
              DaggerSupportComponent.this.eventTrackerProvider,
              DaggerSupportComponent.this.applicationProvider));
      // Scoped AccessibilityApi combining the Knox support, addon graph and accessibility
      // component in that argument order.
      this.accessibilityApiProvider =
          DoubleCheck.provider(
              ProvideAccessibilityApiFactory.create(
                  controlModule,
                  samsungKnoxSupportProvider,
                  addonComponentProvider,
                  accessibilityComponentProvider));
      // Scoped consent handler from ChatModule. The remote-control notifier, the remote view
      // notifier and the session view model all share it.
      this.userConsentHandlerProvider =
          DoubleCheck.provider(ProvideUserConsentHandlerFactory.create(chatModuleParam));
      // Built from the scoped selector, so it reflects the same control choice that the registry
      // and the remote-control node see.
      this.serviceInfoProvider =
          DoubleCheck.provider(
              ProvideServiceInfoFactory.create(controlModule, accessibilityApiProvider));
      // One RemoteControlNotifier per chat session. activationListener() hands out this same notifier on
      // every call.
      this.remoteControlNotifierProvider =
          DoubleCheck.provider(
              RemoteControlNotifierFactory.create(
                  DaggerSupportComponent.this.provideContextProvider,
                  messageHistoryProvider,
                  userConsentHandlerProvider,
                  serviceInfoProvider));
      // Unscoped, but always derived from the session's single selector. The virtual-display screen capturer and
      // VirtualDisplayCapturer each request their own.
      this.virtualDisplayRegistryProvider =
          ProvideVirtualDisplayRegistryFactory.create(
              screenShareModule, accessibilityApiProvider);
      // VirtualDisplayCapturer over its own get() of the unscoped registry.
      this.virtualDisplayCapturerProvider = VirtualDisplayCapturerFactory.create(virtualDisplayRegistryProvider);
      // Unscoped determiner over the app-scoped WindowManager. The virtual-display capturer is its
      // only consumer.
      this.captureSizeDeterminerProvider =
          ProvideCaptureSizeDeterminerFactory.create(
              screenShareModule, DaggerSupportComponent.this.windowManagerProvider);
      // The virtual-display candidate takes the registry, the VirtualDisplayCapturer, the size
      // determiner and the context.
      this.virtualDisplayScreenCapturerProvider =
          ProvideScreenCapturerFactory.create(
              screenShareModule,
              virtualDisplayRegistryProvider,
              virtualDisplayCapturerProvider,
              captureSizeDeterminerProvider,
              DaggerSupportComponent.this.provideContextProvider);
      // Unscoped MediaProjectionManager obtained through CaptureModule from the context.
      this.mediaProjectionManagerProvider =
          MediaProjectionManagerFactory.create(
              screenShareModule, DaggerSupportComponent.this.provideContextProvider);
      // The activity result router is scoped to this subcomponent. Whatever it holds does not
      // reach the subcomponent that the next createSessionComponent() call builds.
      this.activityResultRouterImplProvider =
          DoubleCheck.provider(ActivityResultRouterImplFactory.getInstance());
      // Unscoped pass-through via ChatModule. The projection capture provider and the session view
      // model both reach the same scoped ActivityResultRouterImpl through it.
      this.activityResultRouterProvider =
          ProvideActivityResultRouterFactory.create(
              chatModuleParam, activityResultRouterImplProvider);
      // The projection capture provider is built over the projection manager, context, event
      // tracker, result router and message history, and is unscoped.
      this.projectionScreenCapturerProvider =
          ScreenCaptureProviderFactory.create(
              mediaProjectionManagerProvider,
              DaggerSupportComponent.this.provideContextProvider,
              DaggerSupportComponent.this.eventTrackerProvider,
              activityResultRouterProvider,
              messageHistoryProvider);
      // CaptureModule wraps the projection capture provider as a ScreenCapturer.
      this.projectionCapturerProvider =
          ProvideDeviceScreenCapturerFactory.create(
              screenShareModule, projectionScreenCapturerProvider);
      // CaptureModule is handed both the virtual-display-based and the projection-based capturer
      // providers and returns one ScreenCapturer from them. The binding is unscoped, while the
      // RemoteViewSession it feeds is scoped per session.
      this.screenCapturerProvider =
          ProvideScreenCapturerOrDefaultFactory.create(
              screenShareModule, virtualDisplayScreenCapturerProvider, projectionCapturerProvider);
      // RemoteViewSession is per session and uses the app-wide MediaClientLib.
      this.screenStreamerProvider =
          DoubleCheck.provider(
              RemoteViewSessionFactory.create(
                  DaggerSupportComponent.this.mediaClientLibProvider,
                  screenCapturerProvider,
                  DaggerSupportComponent.this.eventTrackerProvider));
      // Scoped RemoteViewNotifier over the context, the shared history and the consent handler.
      this.screenShareStateListenerProvider =
          DoubleCheck.provider(
              com.mivilin.remotesupport.customer.injection.RemoteViewNotifierFactory.create(
                  DaggerSupportComponent.this.provideContextProvider,
                  messageHistoryProvider,
                  userConsentHandlerProvider));
      // SessionEvents is the scoped ChatPresenter seen through ChatModule. sessionCallbacks()
      // wraps the same presenter, so chat and incoming messages go through one object.
      this.sessionEventsProvider =
          ProvideSessionEventsFactory.create(chatModuleParam, chatPresenterProvider);
      // Unlike accessibilityApiProvider this is unscoped, but every AccessibilityAddon it yields
      // is built from the same three session-scoped controls.
      this.accessibilityAddonProvider =
          ProvideAccessibilityAddonFactory.create(
              controlModule,
              samsungKnoxSupportProvider,
              addonComponentProvider,
              accessibilityComponentProvider);
      // The session view model is per session. It is the only member injected into
      // ChatFragment.ChatViewModelBuilder.
      this.sessionViewModelProvider =
          DoubleCheck.provider(
              SessionViewModelFactory.create(
                  DaggerSupportComponent.this.supportSessionProvider,
                  messageHistoryProvider,
                  sessionEventsProvider,
                  userConsentHandlerProvider,
                  activityResultRouterProvider,
                  DaggerSupportComponent.this.reportAbuseHandlerProvider,
                  accessibilityAddonProvider));
    }

    /**
     * Injects the scoped session view model. Repeated injections within one subcomponent give the
     * same SessionViewModel, while a builder injected by another session's subcomponent gets that
     * session's model.
     */
    private ChatFragment.ChatViewModelBuilder injectChatViewModelBuilder(
        ChatFragment.ChatViewModelBuilder instance) {
      ChatViewModelBuilderMembersInjector.injectViewModel(
          instance, sessionViewModelProvider.get());
      return instance;
    }

    /**
     * Unscoped: each call asks ChatModule to wrap the scoped presenter again.
     */
    private SessionCallbacks sessionCallbacks() {
      return ProvideSessionCallbacksFactory.provideSessionCallbacks(
          chatModule, chatPresenterProvider.get());
    }

    /**
     * Returns a new logger per call over the app-scoped LoggerFactory. It is used by
     * loggingExtension().
     */
    private MediaMessageEventLogger screenShareLogger() {
      return new MediaMessageEventLogger(DaggerSupportComponent.this.loggerFactoryProvider.get());
    }

    /**
     * Returns a new normalizer on each call. The screen size provider behind it is app-scoped.
     */
    private ScreenNormalizer screenNormalizer() {
      return new ScreenNormalizer(DaggerSupportComponent.this.screenSizeProviderProvider.get());
    }

    /**
     * Builds a new Platform on every call, from a socket factory made by the module method and
     * the app-scoped event tracker.
     */
    private Platform connectionContext() {
      // Calls the web-socket module method directly rather than webSocketFactoryProvider, then
      // hands the result and the tracker to ChatModule.
      return ProvidePlatformFactory.providePlatform(
          chatModule,
          ProvideWebSocketFactoryFactory.proxyProvideWebSocketFactory(
              DaggerSupportComponent.this.appModule),
          DaggerSupportComponent.this.eventTrackerProvider.get());
    }

    /**
     * Every call exposes the same scoped RemoteViewSession through CaptureModule.
     */
    private MediaChannel screenSource() {
      return ProvideRemoteViewFactory.provide(
          screenShareModule, screenStreamerProvider.get());
    }

    /**
     * Returns a new chat node per call over newly made SessionCallbacks.
     */
    private Node<Session> messagingExtension() {
      return ProvideChatNodeFactory.provideChatNode(
          messagingModule, sessionCallbacks());
    }

    /**
     * Wraps a new MediaMessageEventLogger as a screen-share node through CaptureModule.
     */
    private Node<ScreenShareSession> loggingExtension() {
      return ProvidePluginFactory.provide(
          screenShareModule, screenShareLogger());
    }

    /**
     * Builds a new node on every call. Its long-lived parts are the session's scoped selector and
     * RemoteControlNotifier plus the app-scoped tracker, clock, logger factory and context. Only
     * the ScreenNormalizer is new.
     */
    private Node<ScreenShareSession> remoteControlExtension() {
      return ProvideMediaSessionNodeFactory.provideMediaSessionNode(
          remoteControlModule,
          accessibilityApiProvider.get(),
          activationListener(),
          DaggerSupportComponent.this.trackerProvider.get(),
          screenNormalizer(),
          DaggerSupportComponent.this.clockProvider.get(),
          DaggerSupportComponent.this.loggerFactoryProvider.get(),
          DaggerSupportComponent.this.provideContextProvider.get());
    }

    /**
     * Nests the media-session-level nodes, logging and remote control, inside the session-level
     * screen-share node, together with the session's media channel and presenter.
     */
    private Node<Session> screenShareExtension() {
      return ProvideRemoteViewWithPluginsFactory.provide(
          screenShareModule, setOfScreenShareExtensions(), screenSource(), screenShareListener());
    }

    /**
     * Each call asks RemoteControlModule for a listener over the session's one
     * RemoteControlNotifier.
     */
    private RemoteControlSession.ActivationListener activationListener() {
      return ProvideActivationListenerFactory.provideActivationListener(
          remoteControlModule, remoteControlNotifierProvider.get());
    }

    /**
     * Each call exposes the scoped RemoteViewNotifier as a MediaPresenter through CaptureModule.
     */
    private MediaPresenter screenShareListener() {
      return ProvideRemoteViewListenerFactory.provide(
          screenShareModule, screenShareStateListenerProvider.get());
    }

    /**
     * Every call creates a new builder with new node sets. The long-lived objects inside them are
     * this subcomponent's scoped ones. Two builders from the same subcomponent therefore drive the
     * same message history, remote view session and remote-control notifier.
     */
    private SdkSessionBuilder defaultSessionFactory() {
      // Passes the outer application field directly rather than applicationProvider. Both hold the
      // builder's Application.
      return new SdkSessionBuilder(
          connectionContext(),
          DaggerSupportComponent.this.application,
          DaggerSupportComponent.this.providesConfigProvider.get(),
          setOfSessionExtensions());
    }

    /**
     * Two screen-share nodes, logging and remote control, matching the capacity of 2. Each call
     * builds both nodes anew.
     */
    private Set<Node<ScreenShareSession>> setOfScreenShareExtensions() {
      return SetBuilder.<Node<ScreenShareSession>>newSetBuilder(2)
          .add(loggingExtension())
          .add(remoteControlExtension())
          .build();
    }

    /**
     * Holds three session-level nodes: ChatModule's own session node, messaging, and screen
     * share, matching the capacity of 3. As a Set, it fixes no order among them.
     */
    private Set<Node<Session>> setOfSessionExtensions() {
      // The session node comes straight from ChatModule with no other input.
      return SetBuilder.<Node<Session>>newSetBuilder(3)
          .add(ProvideSessionNodeFactory.provideSessionNode(chatModule))
          .add(messagingExtension())
          .add(screenShareExtension())
          .build();
    }

    /**
     * Goes through the same scoped MessageHistoryStore as messageHistoryProvider, so callers see the
     * history the session's objects update.
     */
    @Override
    public MessageHistory getMessageHistory() {
      return ProvideMessageHistoryFactory.provideMessageHistory(
          chatModule, messageHistoryStoreProvider.get());
    }

    /**
     * Each call yields a new SdkSessionBuilder through SessionModule.
     */
    @Override
    public SessionProvider getSessionProvider() {
      return ProvideSessionProviderFactory.provideSessionProvider(
          sessionFactoryModule, defaultSessionFactory());
    }

    /**
     * Entry point for ChatFragment.ChatViewModelBuilder. ChatFragment's own injection happens in
     * the activity subcomponents.
     */
    @Override
    public void inject(ChatFragment.ChatViewModelBuilder viewModelBuilder) {
      injectChatViewModelBuilder(viewModelBuilder);
    }

    /**
     * Assigns the caller's ChatModule and five new modules before initialize(), which reads
     * several of them. Calling initialize() earlier would hand its factories null modules.
     */
    private ChatSubcomponentImpl(ChatModule chatModule) {
      this.chatModule = chatModule;
      this.messagingModule = new ChatListenerModule();
      this.commandModule = new ChatCommandsModule();
      this.screenShareModule = new CaptureModule();
      this.remoteControlModule = new RemoteControlModule();
      this.controlModule = new AddonsModule();
      initialize(chatModule);
    }
  }

  /**
   * Holds no state. Each injection gives the service a new device config repository, host-name
   * provider, connection factory, battery monitor and wakeful device. Only the support session
   * behind supportSession() and the event tracker are shared app-wide.
   */
  private final class UnattendedServiceSubcomponentImpl implements UnattendedServiceSubcomponent {
    /**
     * Sets seven members in order: repository, host-name provider, connection factory, support
     * session, tracker, battery monitor and wakeful device. Each one is resolved at injection time
     * through the outer component's helpers or providers.
     */
    private UnattendedService injectUnattendedService(UnattendedService instance) {
      UnattendedServiceMembersInjector.injectRepository(
          instance, DaggerSupportComponent.this.newDeviceConfigRepository());
      UnattendedServiceMembersInjector.injectHostNameProvider(
          instance, DaggerSupportComponent.this.newHostNameProvider());
      UnattendedServiceMembersInjector.injectUnattendedDeviceConnectionFactory(
          instance, DaggerSupportComponent.this.newUnattendedDeviceConnectionFactory());
      UnattendedServiceMembersInjector.injectSupportSession(
          instance, DaggerSupportComponent.this.supportSession());
      UnattendedServiceMembersInjector.injectTracker(
          instance, DaggerSupportComponent.this.eventTrackerProvider.get());
      UnattendedServiceMembersInjector.injectBatteryOptimizationMonitor(
          instance, DaggerSupportComponent.this.newBatteryOptimizationMonitor());
      UnattendedServiceMembersInjector.injectWakefulDevice(
          instance, DaggerSupportComponent.this.newWakefulDevice());
      return instance;
    }

    /**
     * Reached through the dispatching injector's UnattendedService entry.
     */
    @Override
    public void inject(UnattendedService service) {
      injectUnattendedService(service);
    }

    private UnattendedServiceSubcomponentImpl(UnattendedService service) {}
  }

  /**
   * Registered under UnattendedService.class in every dispatching map. Each get() of its provider
   * yields a new factory.
   */
  private final class UnattendedServiceSubcomponentFactory
      implements UnattendedServiceSubcomponent.Factory {
    @Override
    public UnattendedServiceSubcomponent create(UnattendedService service) {
      // Rejects a null service with a NullPointerException before building anything.
      Preconditions.checkNotNull(service);
      return new UnattendedServiceSubcomponentImpl(service);
    }
  }

  /**
   * Per-activity graph for UnattendedActivity. It owns seven fragment-factory providers, and every
   * fragment it injects gets a dispatching injector over this subcomponent's map. Fragments hosted
   * by this activity therefore resolve against the same ten classes.
   */
  private final class UnattendedActivitySubcomponentImpl implements UnattendedActivitySubcomponent {
    private Provider<RouterFragmentSubcomponent.Factory> routerFragmentSubcomponentFactoryProvider;

    private Provider<JoinFragmentSubcomponent.Factory> joinFragmentSubcomponentFactoryProvider;

    private Provider<ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    private Provider<EndSessionDialogFragmentSubcomponent.Factory> endSessionSubcomponentFactoryProvider;

    private Provider<UnattendedSetupFragmentSubcomponent.Factory>
        unattendedSetupFragmentSubcomponentFactoryProvider;

    private Provider<UnattendedRegistrationFragmentSubcomponent.Factory>
        unattendedRegistrationFragmentSubcomponentFactoryProvider;

    private Provider<UnattendedConfigFragmentSubcomponent.Factory>
        unattendedConfigFragmentSubcomponentFactoryProvider;

    /**
     * Returns a new injector on each call over a newly built ten-entry map and an empty
     * string-keyed map. The activity and each of its fragments receive separate injector objects
     * with the same entries.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Each provider's get() returns a new stateless factory for one fragment type. Nothing here
     * resolves app-level objects, so building the subcomponent creates none.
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
          new Provider<EndSessionDialogFragmentSubcomponent.Factory>() {
            @Override
            public EndSessionDialogFragmentSubcomponent.Factory get() {
              return new EndSessionDialogFragmentSubcomponentFactory();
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
     * Sets the dispatching injector, a new PrivacyPolicyHandler and the app-scoped event tracker.
     */
    private UnattendedActivity injectUnattendedActivity(UnattendedActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      UnattendedActivityMembersInjector.injectPrivacyPolicy(
          instance, createPrivacyPolicyHandler());
      UnattendedActivityMembersInjector.injectTracker(
          instance, DaggerSupportComponent.this.eventTrackerProvider.get());
      return instance;
    }

    /**
     * The three app-level entries plus seven fragment entries, ten in all, matching the capacity
     * passed to newMapBuilder. A fragment class missing here would find no factory through this
     * activity's injector.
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
          .put(EndSessionDialogFragment.class, (Provider) endSessionSubcomponentFactoryProvider)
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
     * Returns a new handler on each call over the scoped context and event tracker.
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

    /**
     * Injects UnattendedConfigFragment with the shared ViewModelFactory, a new host-name provider
     * and the event tracker.
     */
    private final class UnattendedConfigFragmentSubcomponentImpl
        implements UnattendedConfigFragmentSubcomponent {
      private UnattendedConfigFragment injectUnattendedConfigFragment(
          UnattendedConfigFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, UnattendedActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        ConfigFragmentInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        ConfigFragmentInjector.injectHostNameProvider(
            instance, DaggerSupportComponent.this.newHostNameProvider());
        ConfigFragmentInjector.injectTracker(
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
        // Rejects a null fragment with a NullPointerException, like every factory in this file.
        Preconditions.checkNotNull(fragment);
        return new UnattendedConfigFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The registration fragment gets the dispatching injector, the shared ViewModelFactory and the
     * event tracker, but no host-name provider.
     */
    private final class UnattendedRegistrationFragmentSubcomponentImpl
        implements UnattendedRegistrationFragmentSubcomponent {
      private UnattendedRegistrationFragment injectUnattendedRegistrationFragment(
          UnattendedRegistrationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, UnattendedActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        RegistrationFragmentInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        RegistrationFragmentInjector.injectTracker(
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

    /**
     * The setup fragment gets only the dispatching injector and the shared ViewModelFactory.
     */
    private final class UnattendedSetupFragmentSubcomponentImpl
        implements UnattendedSetupFragmentSubcomponent {
      private UnattendedSetupFragment injectUnattendedSetupFragment(
          UnattendedSetupFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, UnattendedActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        SetupFragmentInjector.injectViewModelFactory(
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

    /**
     * The end-session dialog gets its injector through DaggerDialogFragment's hook rather than
     * DaggerFragment's. Otherwise it receives the ViewModelFactory and tracker like the other
     * fragments.
     */
    private final class EndSessionDialogFragmentSubcomponentImpl implements EndSessionDialogFragmentSubcomponent {
      private EndSessionDialogFragment injectEndSessionDialog(EndSessionDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance, UnattendedActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        EndSessionDialogFragmentMembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        EndSessionDialogFragmentMembersInjector.injectTracker(
            instance, DaggerSupportComponent.this.eventTrackerProvider.get());
        return instance;
      }

      @Override
      public void inject(EndSessionDialogFragment dialog) {
        injectEndSessionDialog(dialog);
      }

      private EndSessionDialogFragmentSubcomponentImpl(EndSessionDialogFragment dialog) {}
    }

    private final class EndSessionDialogFragmentSubcomponentFactory implements EndSessionDialogFragmentSubcomponent.Factory {
      @Override
      public EndSessionDialogFragmentSubcomponent create(EndSessionDialogFragment dialog) {
        Preconditions.checkNotNull(dialog);
        return new EndSessionDialogFragmentSubcomponentImpl(dialog);
      }
    }

    /**
     * ChatFragment injection for fragments hosted by UnattendedActivity. Its nested injector comes
     * from this activity subcomponent.
     */
    private final class ChatFragmentSubcomponentImpl implements ChatFragmentSubcomponent {
      /**
       * ChatFragment gets no ViewModelFactory, only the app-scoped PlatformHost and event tracker.
       * Its session view model comes separately, through a chat subcomponent's
       * inject(ChatViewModelBuilder).
       */
      private ChatFragment injectChatFragment(ChatFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, UnattendedActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        ChatFragmentMembersInjector.injectScope(
            instance, DaggerSupportComponent.this.platformHostProvider.get());
        ChatFragmentMembersInjector.injectTracker(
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

    /**
     * The join fragment gets the dispatching injector, the shared ViewModelFactory and the event
     * tracker.
     */
    private final class JoinFragmentSubcomponentImpl implements JoinFragmentSubcomponent {
      private JoinFragment injectJoinFragment(JoinFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, UnattendedActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        JoinFragmentMembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        JoinFragmentMembersInjector.injectTracker(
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

    /**
     * The router fragment gets only the dispatching injector and the shared ViewModelFactory.
     */
    private final class RouterFragmentSubcomponentImpl implements RouterFragmentSubcomponent {
      private RouterFragment injectRouterFragment(RouterFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, UnattendedActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        RouterFragmentMembersInjector.injectViewModelFactory(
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

  /**
   * Creates a new UnattendedActivitySubcomponentImpl per activity after a null check, so each
   * activity instance gets its own fragment factory providers.
   */
  private final class UnattendedActivitySubcomponentFactory
      implements UnattendedActivitySubcomponent.Factory {
    @Override
    public UnattendedActivitySubcomponent create(UnattendedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UnattendedActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-activity graph for MainActivity, laid out like UnattendedActivitySubcomponentImpl but with
   * its own copies of the seven fragment subcomponent classes. A change to fragment injection made
   * in one copy does not reach fragments hosted by the other activity.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private Provider<RouterFragmentSubcomponent.Factory> routerFragmentSubcomponentFactoryProvider;

    private Provider<JoinFragmentSubcomponent.Factory> joinFragmentSubcomponentFactoryProvider;

    private Provider<ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    private Provider<EndSessionDialogFragmentSubcomponent.Factory> endSessionSubcomponentFactoryProvider;

    private Provider<UnattendedSetupFragmentSubcomponent.Factory>
        unattendedSetupFragmentSubcomponentFactoryProvider;

    private Provider<UnattendedRegistrationFragmentSubcomponent.Factory>
        unattendedRegistrationFragmentSubcomponentFactoryProvider;

    private Provider<UnattendedConfigFragmentSubcomponent.Factory>
        unattendedConfigFragmentSubcomponentFactoryProvider;

    /**
     * Returns a new injector on each call over this subcomponent's ten-entry map. Fragments hosted
     * by MainActivity resolve through it.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Each provider returns a new stateless fragment factory on get(). No app-level object is
     * resolved while the subcomponent is built.
     */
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
          new Provider<EndSessionDialogFragmentSubcomponent.Factory>() {
            @Override
            public EndSessionDialogFragmentSubcomponent.Factory get() {
              return new EndSessionDialogFragmentSubcomponentFactory();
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
     * MainActivity receives the same three kinds of members as UnattendedActivity, set through
     * MainActivityInjector's own method names.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MainActivityInjector.injectPrivacyPolicyHandler(instance, createPrivacyPolicyHandler());
      MainActivityInjector.injectEventTracker(
          instance, DaggerSupportComponent.this.eventTrackerProvider.get());
      return instance;
    }

    /**
     * Same ten classes as the unattended activity's map, but the seven fragment entries point at
     * this subcomponent's factories.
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
          .put(EndSessionDialogFragment.class, (Provider) endSessionSubcomponentFactoryProvider)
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
     * Returns a new handler on each MainActivity injection.
     */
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

    /**
     * Config fragment under MainActivity. It receives the same three members as the unattended
     * copy.
     */
    private final class UnattendedConfigFragmentSubcomponentImpl
        implements UnattendedConfigFragmentSubcomponent {
      private UnattendedConfigFragment injectUnattendedConfigFragment(
          UnattendedConfigFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        ConfigFragmentInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        ConfigFragmentInjector.injectHostNameProvider(
            instance, DaggerSupportComponent.this.newHostNameProvider());
        ConfigFragmentInjector.injectTracker(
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

    /**
     * Registration fragment under MainActivity: injector, ViewModelFactory and tracker.
     */
    private final class UnattendedRegistrationFragmentSubcomponentImpl
        implements UnattendedRegistrationFragmentSubcomponent {
      private UnattendedRegistrationFragment injectUnattendedRegistrationFragment(
          UnattendedRegistrationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        RegistrationFragmentInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        RegistrationFragmentInjector.injectTracker(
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

    /**
     * Setup fragment under MainActivity: injector and ViewModelFactory only.
     */
    private final class UnattendedSetupFragmentSubcomponentImpl
        implements UnattendedSetupFragmentSubcomponent {
      private UnattendedSetupFragment injectUnattendedSetupFragment(
          UnattendedSetupFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        SetupFragmentInjector.injectViewModelFactory(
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

    /**
     * End-session dialog under MainActivity, injected through DaggerDialogFragment's hook.
     */
    private final class EndSessionDialogFragmentSubcomponentImpl implements EndSessionDialogFragmentSubcomponent {
      private EndSessionDialogFragment injectEndSessionDialog(EndSessionDialogFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        EndSessionDialogFragmentMembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        EndSessionDialogFragmentMembersInjector.injectTracker(
            instance, DaggerSupportComponent.this.eventTrackerProvider.get());
        return instance;
      }

      @Override
      public void inject(EndSessionDialogFragment dialog) {
        injectEndSessionDialog(dialog);
      }

      private EndSessionDialogFragmentSubcomponentImpl(EndSessionDialogFragment dialog) {}
    }

    private final class EndSessionDialogFragmentSubcomponentFactory implements EndSessionDialogFragmentSubcomponent.Factory {
      @Override
      public EndSessionDialogFragmentSubcomponent create(EndSessionDialogFragment dialog) {
        Preconditions.checkNotNull(dialog);
        return new EndSessionDialogFragmentSubcomponentImpl(dialog);
      }
    }

    /**
     * This copy injects the same two app-scoped objects, PlatformHost and event tracker, as the
     * UnattendedActivity copy, and no view model.
     */
    private final class ChatFragmentSubcomponentImpl implements ChatFragmentSubcomponent {
      private ChatFragment injectChatFragment(ChatFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        ChatFragmentMembersInjector.injectScope(
            instance, DaggerSupportComponent.this.platformHostProvider.get());
        ChatFragmentMembersInjector.injectTracker(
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

    /**
     * Join fragment under MainActivity: injector, ViewModelFactory and tracker.
     */
    private final class JoinFragmentSubcomponentImpl implements JoinFragmentSubcomponent {
      private JoinFragment injectJoinFragment(JoinFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        JoinFragmentMembersInjector.injectViewModelFactory(
            instance, DaggerSupportComponent.this.viewModelFactoryProvider.get());
        JoinFragmentMembersInjector.injectTracker(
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

    /**
     * Router fragment under MainActivity: injector and ViewModelFactory only.
     */
    private final class RouterFragmentSubcomponentImpl implements RouterFragmentSubcomponent {
      private RouterFragment injectRouterFragment(RouterFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, MainActivitySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        RouterFragmentMembersInjector.injectViewModelFactory(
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

  /**
   * Creates a new MainActivitySubcomponentImpl per activity after a null check.
   */
  private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Collects the Application. build() creates new instances of all five modules, so every built
   * component has its own scoped objects.
   */
  private static final class Builder implements SupportComponent.Builder {
    private Application application;

    @Override
    public SupportComponent build() {
      // Throws IllegalStateException when application(...) was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // The modules are created here rather than supplied, so a caller of the builder cannot
      // replace them.
      return new DaggerSupportComponent(
          new AppModule(),
          new TransportModule(),
          new MediaClientModule(),
          new UnattendedRequirementFactory(),
          new AddonModule(),
          application);
    }

    /**
     * Interface method that delegates to setApplication, so both entry points share its null
     * check.
     */
    @Override
    public SupportComponent.Builder application(Application application) {
      setApplication(application);
      return this;
    }

    /**
     * Rejects null with a NullPointerException. A later call replaces an Application set earlier.
     */
    public Builder setApplication(Application application) {
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }
  }
}
