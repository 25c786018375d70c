/*
 * Opens the member tab, taps its account setting entry and checks the agreement screen it starts:
 * its title, how the privacy text and the company text begin, and that the back arrow finishes the
 * screen. The JobServer rule answers the app's start-up job load with an empty list.
 */
package com.gartadex.mlmapps.parttime.UI.Main.Member;

import static com.gartadex.mlmapps.parttime.Robo.click;
import static com.gartadex.mlmapps.parttime.Robo.next;
import static com.gartadex.mlmapps.parttime.Robo.open;
import static com.gartadex.mlmapps.parttime.Robo.tab;
import static com.gartadex.mlmapps.parttime.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.gartadex.mlmapps.parttime.R;
import com.gartadex.mlmapps.parttime.Robo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    @Rule
    public final Robo.JobServer jobServer = new Robo.JobServer();

    @Test
    public void accountSettingOpensTheAgreementWithPolicyAndCompany() {
        MemberFragment member = (MemberFragment) tab(R.id.tv_tab8);
        click(member, R.id.tv_setting);
        UserAgreementActivity agreement = open(next(member));

        assertEquals("账号设置", text(agreement, R.id.tv_title));
        assertTrue(text(agreement, R.id.tv_user_agreement).startsWith("本应用尊重并保护您的隐私"));
        assertTrue(text(agreement, R.id.tv_content).startsWith("公司名称"));
        agreement.findViewById(R.id.iv_back).performClick();
        assertTrue(agreement.isFinishing());
    }
}
