/*
 * Opens a project's detail the way its row does and checks the cooperative rule section, plus the
 * two page tabs whose web views load the project's overview and news addresses. It also calls the
 * page's web clients directly to check error handling and the location prompt. A rule can also be
 * opened on its own through Estate. Each detail test fetches the project from the server, launches
 * from a bare host activity and follows the started screen.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.LoggedInManager;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.Estate;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.galnotra.app.dcontrolsales.activity.ProjectJobsDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J26: a project's detail (cooperative rule, overview and news pages, their location prompt and errors) and a rule on its own. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailActivityTest {

    @Before
    public void setUp() {
        LoggedInManager.login();
    }

    /** The screen the project row or rule button sits on. */
    private static Activity host() {
        // A bare activity, enough to start the detail and rule screens from.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private static String page(String url) {
        // Fetches the page synchronously; try-with-resources closes the response, and an IO
        // failure fails the test.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lakeside Towers as the server lists it. */
    private static Estate lakeside() {
        // The first project the server returns for this building-name filter is the one used.
        JsonArray projects = (JsonArray) ProjectJobsDriver.get("distributor/distributor-cooperation/all?buildingName=Lakeside");
        return new Gson().fromJson(projects.get(0), Estate.class);
    }

    /** Opens the project's detail as its row's button does. */
    private static ProjectDetailActivity detail(Estate estate) {
        // The overview and news addresses are passed on just as the row's button passes them.
        estate.viewDetail(host(), estate.getCooperationBuildingGeneral(), estate.getCooperationBuildingDynamic());
        return AppDriver.follow(ProjectDetailActivity.class);
    }

    @Test
    public void showsTheRuleAndTheProjectPages() {
        Estate estate = lakeside();
        ProjectDetailActivity detail = detail(estate);
        assertEquals("Lakeside Towers", detail.getTitle().toString());

        AppDriver.await("the rule of Lakeside Towers", () -> text(detail, R.id.tv_report_type).contains("Phone report"));
        assertTrue(text(detail, R.id.tv_mobile_report).contains("First three and last four digits"));
        assertTrue(text(detail, R.id.tv_report_validity_period).contains("60.0 minutes"));
        // A phone-only rule shows the phone section and hides the ID-card section.
        assertEquals(View.VISIBLE, view(detail, R.id.layout_mobile_report).getVisibility());
        assertEquals(View.GONE, view(detail, R.id.layout_card_report).getVisibility());
        // Report type 2 (report and bring the customer at once) has no report-way section.
        assertEquals(View.GONE, view(detail, R.id.layout_report_way).getVisibility());

        TabLayout tabs = view(detail, R.id.tab_layout);
        tabs.getTabAt(1).select();
        // Each selection is followed by advance(0) so the tab's page gets created before the web
        // views are collected.
        AppDriver.advance(0);
        tabs.getTabAt(2).select();
        AppDriver.advance(0);
        // Each page tab holds a web view, loading the page the server names for the project.
        java.util.List<String> loaded = new java.util.ArrayList<>();
        collectLoadedUrls(view(detail, R.id.fragment_container), loaded);
        // Views are walked depth-first, so the overview page's view comes before the news page's.
        assertEquals(java.util.Arrays.asList(estate.getCooperationBuildingGeneral(), estate.getCooperationBuildingDynamic()), loaded);
        assertTrue(page(loaded.get(0)).contains("two 40-storey towers"));
        assertTrue(page(loaded.get(1)).contains("phones are reported masked"));
    }

    @Test
    public void thePageAsksForTheLocationAndAPartsFailureIsNoPageFailure() {
        Estate estate = lakeside();
        ProjectDetailActivity detail = detail(estate);
        ((TabLayout) view(detail, R.id.tab_layout)).getTabAt(1).select();
        AppDriver.advance(0);
        WebView web = findWebView(view(detail, R.id.fragment_container));
        String page = estate.getCooperationBuildingGeneral();

        // A picture of the page that fails is no failure of the page; the page failing is told.
        int toasts = ShadowToast.shownToastCount();
        // A failed picture, not a main-frame request, must add no toast: the count before and
        // after is the same.
        Shadows.shadowOf(web).getWebViewClient().onReceivedError(web, request(page + "/logo.png", false), error());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // A failed main-frame request shows the error's description as a toast.
        Shadows.shadowOf(web).getWebViewClient().onReceivedError(web, request(page, true), error());
        assertEquals("net::ERR_CONNECTION_REFUSED", ShadowToast.getTextOfLatestToast());

        // A site that asks for the location gets it only when the user allows it.
        String origin = Uri.parse(page).getScheme() + "://" + Uri.parse(page).getAuthority();
        java.util.List<Boolean> answers = new java.util.ArrayList<>();
        WebChromeClient chrome = Shadows.shadowOf(web).getWebChromeClient();
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            // Records true only when the callback is for this origin and allowed, so a mismatch
            // reads as a refusal.
            chrome.onGeolocationPermissionsShowPrompt(origin, (asked, allow, retain) -> answers.add(asked.equals(origin) && allow));
            AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(origin + " wants to use your location. Allow it?",
                    ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
            // No answer before the user's.
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE ? 0 : 1, answers.size());
            prompt.getButton(button).performClick();
            AppDriver.advance(0);
        }
        // The refusal first and then the grant, in button order.
        assertEquals(java.util.Arrays.asList(false, true), answers);
    }

    /**
     * A minimal request whose only varying parts are the address and whether it is the page's main
     * frame.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return mainFrame;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public java.util.Map<String, String> getRequestHeaders() {
                return java.util.Collections.emptyMap();
            }
        };
    }

    /**
     * A connection-refused error whose description is the text the page shows as a toast.
     */
    private static WebResourceError error() {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_CONNECTION_REFUSED";
            }
        };
    }

    /**
     * Depth-first search returning the first web view, or null when the tree has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, appending each web view's last loaded address in view order.
     */
    private static void collectLoadedUrls(View view, java.util.List<String> urls) {
        if (view instanceof WebView) {
            urls.add(Shadows.shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectLoadedUrls(((android.view.ViewGroup) view).getChildAt(i), urls);
            }
        }
    }

    @Test
    public void showsARuleWithTheIdCardSection() {
        // Opens a rule with no project detail around it, from the project id alone.
        Estate.viewCooperativeRule(host(), "B3");
        ViewCooperativeRuleActivity rule = AppDriver.follow(ViewCooperativeRuleActivity.class);
        AppDriver.await("the rule of Hillview Court", () -> text(rule, R.id.tv_report_type).contains("Phone and ID card report"));
        assertTrue(text(rule, R.id.tv_card_report).contains("First six and last four characters"));
        assertEquals(View.VISIBLE, view(rule, R.id.layout_mobile_report).getVisibility());
        assertEquals(View.VISIBLE, view(rule, R.id.layout_card_report).getVisibility());
        // A rule with both phone and ID-card reporting shows all three sections, the report-way
        // section included.
        assertEquals(View.VISIBLE, view(rule, R.id.layout_report_way).getVisibility());
    }
}
