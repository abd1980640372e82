/*
 * Renders the account page and keeps its account rows in step with the view model. A
 * LaunchedEffect keyed on the view model starts collecting eventFlow and then asks for the bind
 * info. Each BindInfoLoaded event replaces the remembered info, which recomposes the Google and
 * Facebook rows. A row shows the not-bound text whenever info or its field is null. The delete row
 * opens AccountDeleteActivity, and tapping either account row does nothing.
 */
package com.dratedor.oversea.comic.ui.setting.account

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.AccountBindInfo
import com.dratedor.oversea.comic.ui.setting.account.delete.AccountDeleteActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** The account page: the Google and Facebook accounts bound to the user (mine/safety) and the way to delete the account. */
@Composable
fun AccountSecurityScreen(viewModel: AccountSecurityViewModel) {
    val context = LocalContext.current
    // Lives only as long as this composition and starts null, so both rows show the not-bound text
    // until the first BindInfoLoaded arrives. A later BindInfoLoaded(null) puts them back to that
    // text.
    var info by remember { mutableStateOf<AccountBindInfo?>(null) }
    LaunchedEffect(viewModel) {
        // UNDISPATCHED runs the collector up to its first suspension right away, so collection has
        // already started when loadBindInfo runs on the next line. Events of other kinds, such as
        // AccountDeleted, are ignored here.
        launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.eventFlow.collect { if (it is AccountSecurityEvent.BindInfoLoaded) info = it.info }
        }
        // Runs once for each view model instance. Passing a different viewModel restarts the
        // effect, which cancels the old collector and loads again.
        viewModel.loadBindInfo()
    }
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding()) {
        BasicText(stringResource(R.string.app_comic_account_and_binding), Modifier.padding(16.dp), style = TextStyle(fontSize = 18.sp, color = Color.Black))
        AccountRow("Google", info?.google ?: stringResource(R.string.app_comic_not_bound)) {}
        AccountRow("Facebook", info?.facebook ?: stringResource(R.string.app_comic_not_bound)) {}
        // The empty value leaves the right side of this row blank. The tap starts the activity
        // from the composition's local context.
        AccountRow(stringResource(R.string.app_comic_account_delete_confirm), "") {
            context.startActivity(Intent(context, AccountDeleteActivity::class.java))
        }
    }
}

@Composable
private fun AccountRow(title: String, value: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole row, padding included, is the touch target.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp)) {
        // weight(1f) gives the title all leftover width, which pushes the value to the row's right
        // end.
        BasicText(title, Modifier.weight(1f), style = TextStyle(fontSize = 15.sp, color = Color.Black))
        BasicText(value, style = TextStyle(fontSize = 14.sp, color = Color.Gray))
    }
}
