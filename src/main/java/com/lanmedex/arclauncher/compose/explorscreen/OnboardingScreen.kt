/*
 * Shows a five-page onboarding flow over a darkened backdrop, with a swipeable pager in the top
 * 80% and a page indicator plus navigation controls in the bottom 20%. One PagerState, created in
 * Onboarding, is shared by the pager, the indicator and ButtonsSection, so swiping and tapping
 * Next or Back move the same page index. The last page swaps its image for a button that calls
 * onSetDefault, and swaps Next and Back for a button that calls onExit. A separate helper records
 * a finished flag in shared preferences.
 */
package com.lanmedex.arclauncher.compose.explorscreen

import android.content.Context
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanmedex.arclauncher.R
import com.lanmedex.arclauncher.compose.theme.mytertiary
import com.lanmedex.arclauncher.compose.theme.myAppThemeColors
import com.lanmedex.arclauncher.compose.theme.myAppThemeSizes
import kotlinx.coroutines.launch

/**
 * Wraps the flow in a Scaffold with a transparent container, so the translucent black background
 * drawn by Onboarding is what shows. Both callbacks pass through unchanged.
 */
@Composable
fun OnboardingScreen(
    onExit: () -> Unit,
    onSetDefault: () -> Unit
) {
    Scaffold(
        containerColor = Color.Transparent,
    )
    { innerPadding ->
        Onboarding(
            paddingValues =innerPadding,
            onExit = onExit,
            onSetDefault = onSetDefault
        )
    }

}

/**
 * The images, titles and descriptions lists are parallel and indexed by the same page number. They
 * must stay the same length, because the page count comes from images.size and a shorter titles or
 * descriptions list would throw an IndexOutOfBoundsException on the later pages.
 */
@Composable
fun Onboarding(paddingValues: PaddingValues, onExit: () -> Unit, onSetDefault: () -> Unit) {
    // Page content
    val images = listOf(
        R.drawable.ic_launcher,
        R.drawable.ic_long_press, R.drawable.ic_swipe_right, R.drawable.ic_color_picker,R.drawable.bg_round_red
    )
    val titles = listOf(
        "Welcome to Arc Launcher",
        "How to customize Your phone",
        "Gesture Support For Quick Access",
        "Color your every screen",
        "Set as default"
        )
    val descriptions = listOf(
        "Change the way you use your phone with Arc Launcher. Step into the future",
        "Long-press anywhere on the home screen to access Arc Settings.",
        "Swipe left, right, up, or down, customize your gestures in the Arc settings",
        "Color your drawer or apply your desired wallpaper behind all apps.",
        "Set Arc Launcher as default launcher for the best experience"
    )

    // The page count is read from images.size, which is 5 here, so pages run from 0 to 4.
    val state = rememberPagerState {
        images.size
    }

    // Only the Scaffold's bottom inset is applied, so the dimmed backdrop still reaches the top of
    // the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = .6f))
            .padding(bottom = paddingValues.calculateBottomPadding()),
        ) {

        // The pager fills 80% of the height and is aligned to the top, while the controls box
        // takes 20% at the bottom, so the two regions do not overlap.
        HorizontalPager(
            state = state,
            modifier = Modifier
                .fillMaxHeight(.80f)
                .align(Alignment.TopCenter)
        ) { page ->
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(26.dp)
                    .fillMaxSize()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // With 5 entries, pages 0 to 3 show their drawable. Page 4 shows the set-default
                // button instead, so the fifth drawable in images is never drawn.
                if (page <  images.size-1) {
                    Image(
                        painter = painterResource(id = images[page]),
                        contentDescription = null,
                        modifier = Modifier
                            .size(300.dp)

                    )
                }
                else
                {
                    OutlinedButton(
                        onClick = { onSetDefault() },
                        modifier = Modifier.padding(16.dp).fillMaxWidth().padding(16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0x25E92F1E)
                        )
                    ) {
                        Text("Set as default Launcher")
                    }
                }
                // Title
                Text(
                    text = titles[page],
                    color = mytertiary,
                    fontSize = 44.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    )

                // Description
                Text(
                    text = descriptions[page],
                    modifier = Modifier.padding(top = 45.dp),
                    color = mytertiary,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,


                    )

            }

        }
        // The indicator and ButtonsSection sit in the same Box and both align to the bottom, so
        // they are drawn on top of each other within this 20% strip.
        Box (modifier = Modifier
            .fillMaxHeight(.2f)
            .align(Alignment.BottomCenter)
        ){


            // Reading state.currentPage here recomposes the dots whenever the page changes,
            // whether through a swipe or a button tap.
            PageIndicator(
                count = images.size,
                currentPage = state.currentPage,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)
            )
            // Receives the same PagerState so that its buttons move the pager that is shown above.
            ButtonsSection(
                pagerState = state,
                onExit = { onExit() }
            )
        }
    }


}

@Composable
fun ButtonsSection(
    pagerState: PagerState,
    onExit: () -> Unit
) {
    // scrollToPage is a suspend function, so the click handlers need a coroutine scope. This scope
    // is tied to the composition and is cancelled when the composable leaves it.
    val scope = rememberCoroutineScope()
    Box (modifier = Modifier
        .fillMaxSize()
        .padding(30.dp)
    ) {
        // 4 is the last page index for the current five entries. If pages are added or removed,
        // this number must change with them, or the exit button will appear on the wrong page or
        // never appear.
        if(pagerState.currentPage != 4) {
            // Next Button
            Text(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .clip(RoundedCornerShape(24.dp))
                    .clickable {
                        scope.launch {
                            // Jumps to the next page without an animation. For example, a tap on
                            // page 2 moves to page 3.
                            pagerState.scrollToPage(pagerState.currentPage + 1)
                        }
                    }
                    .background(myAppThemeColors.current.primary)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                text = "Next",
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            // Back Button
            Text(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .clip(RoundedCornerShape(24.dp))
                    .clickable {
                        scope.launch {
                            // Moves back by one page using the same immediate jump. For example, a
                            // tap on page 3 moves to page 2.
                            pagerState.scrollToPage(pagerState.currentPage - 1)
                        }
                    }
                    .background(myAppThemeColors.current.primary)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                text = "Back",
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        else
        {
            // Shown only on the last page. It is the only place in ButtonsSection that calls
            // onExit.
            OutlinedButton(
                onClick = {
                    onExit()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(myAppThemeSizes.current.medium),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0x25E92F1E)
                )
            ) {
                Text("Go To Home Screen")
            }
        }


    }
}

/**
 * Draws one dot for each page and marks the one that matches currentPage.
 */
@Composable
fun PageIndicator(
    count: Int,
    currentPage: Int,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // For example, with count 5 and currentPage 2, the third dot is selected and the other
        // four are not.
        for (i in 0 until count) {
            IndicatorSingleDot(isSelected = i == currentPage)
        }
    }
}

@Composable
fun IndicatorSingleDot(
    isSelected: Boolean
) {
    // Animates the dot's width between 15.dp and 35.dp whenever the selection changes, so the
    // active dot stretches smoothly instead of snapping.
    val width = animateDpAsState(
        targetValue = if (isSelected) 35.dp else 15.dp,
        label = ""
    )

    // The height is fixed at 15.dp and the shape is clipped to a circle. An unselected dot is
    // therefore round, and the selected one becomes a pill 35.dp wide.
    Box(
        modifier = Modifier
            .padding(2.dp)
            .height(15.dp)
            .width(width.value)
            .clip(CircleShape)
            .background(if (isSelected) myAppThemeColors.current.primary else Color(0x25E92F1E))
    )
}

/**
 * Stores isFinished = true in the private "onBoarding" preferences file. apply() commits the
 * change to memory at once and writes it to disk in the background.
 */
private fun onBoardingIsFinished(context: Context) {
    val editor = context.getSharedPreferences("onBoarding", Context.MODE_PRIVATE).edit()
    editor.putBoolean("isFinished", true)
    editor.apply()
}
@PreviewLightDark
@Composable
fun PreviewOnboardingScreen() {
}
