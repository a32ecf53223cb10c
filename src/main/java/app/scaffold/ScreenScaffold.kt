/*
 * Builds a material3 Scaffold whose top bar is a TopAppBar. Each ComposableLambda is called
 * directly with the current composer and a changed mask of 0. colors is typed Any and cast where
 * it is used, so any value other than TopAppBarColors throws ClassCastException during
 * composition.
 */
package app.scaffold

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** A screen under its top bar ([colors] are material3's TopAppBarColors): [title], [navigationIcon] and [actions] in the bar, [content] below it (given the bar's padding). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenScaffold(colors: Any, title: ComposableLambda, navigationIcon: ComposableLambda, actions: ComposableLambda, content: ComposableLambda) =
    Scaffold(topBar = {
        TopAppBar({ title(currentComposer, 0) }, navigationIcon = { navigationIcon(currentComposer, 0) }, actions = { actions(this, currentComposer, 0) }, colors = colors as TopAppBarColors)
    }) { padding -> content(padding, currentComposer, 0) }

/**
 * Returns the default TopAppBarColors, typed Any so it can go straight to ScreenScaffold.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun screenScaffoldColors(): Any = TopAppBarDefaults.topAppBarColors()
