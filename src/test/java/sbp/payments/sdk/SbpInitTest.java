package sbp.payments.sdk;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.data.BankInfoRepository;
import app.payments.BankDictionaryStore;
import di.KoinProvider;
import kotlin.jvm.JvmClassMappingKt;

/**
 * Runs on a plain Application, so only SBP's own start-up is under test, not the app's onCreate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SbpInitTest {

    @Test
    public void initLetsTheKoinGraphGiveTheBankRepository() {
        Application app = RuntimeEnvironment.getApplication();

        SBP.INSTANCE.init(app);

        Object repository = KoinProvider.INSTANCE.getKoinApplication().getKoin()
                .getScopeRegistry().getRootScope()
                .get(JvmClassMappingKt.getKotlinClass(BankDictionaryStore.class), null, null);
        assertTrue(repository instanceof BankInfoRepository);
    }
}
