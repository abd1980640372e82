package components;

import android.app.Activity;

import accountdelete.AccountDeleteComponent;
import app.comic.adapter.SearchComponent;
import app.comic.read.ReadComponent;
import app.comic.taskcenter.TaskCenterTag;
import app.gold.GoldComponent;
import app.home2.MainComponent;
import app.injection.CatalogComponent;
import app.remote.DataRepository;
import app.setting.SettingComponent;
import app.telnevex.TelneVexComponent;
import app.vip.VipEventListener;
import chapterlist.ChapterListComponent;
import comic.detail.WaitFreeDetailComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import feedback.FeedbackComponent;
import galvora.GalvoRaComponent;
import launcher.LauncherComponent;
import pay.Billing;
import rank.RankComponent;
import seemore.SeeMoreComponent;

/**
 * The activity component, written by hand in place of the one Hilt's processor generates: it holds the
 * activity, injects every activity of the app and provides the repositories activities receive.
 */
public final class ActivityModule implements ActivityComponent, GeneratedComponent, CatalogComponent,
        FeedbackComponent, GoldComponent, MainComponent, ChapterListComponent, WaitFreeDetailComponent,
        LauncherComponent, SeeMoreComponent, RankComponent, ReadComponent, GalvoRaComponent, SearchComponent,
        SettingComponent, AccountDeleteComponent, TelneVexComponent, TaskCenterTag, VipEventListener,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {

    public final Activity activity;
    private final ApplicationComponent singletonComponent;

    public ActivityModule(ApplicationComponent singletonComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activity = activity;
    }

    /** The user and pay repository (the one UserViewModel receives). */
    public Billing provideRepository() {
        return singletonComponent.provide(Billing.class);
    }

    /** The home data repository (the one MainViewModel receives). */
    public DataRepository provideHomeRepository() {
        return singletonComponent.provide(DataRepository.class);
    }

    /** Builds the component of each Hilt fragment this activity hosts. */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new app.comic.taskcenter.FragmentComponentImpl.Builder(this);
    }
}
