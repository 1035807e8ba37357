/*
 * Shows one authentication record. onCreate reads the forensicId extra, shows a progress box and
 * asks CertifiCationPresenter for the record. The presenter answers through the
 * CertifiCationContract.View methods: getResult fills the five text views, and getFailure shows an
 * error message. SVProgressHUD keeps one box per Context, so the progress box is dismissed in
 * getResult and replaced in getFailure.
 */
package com.authentication.autnentication;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.authentication.R;
import com.authentication.imp.CertifiCationContract;
import com.authentication.network.Constants;
import com.authentication.network.reponse.PartiesRNCInfoResponse;
import com.authentication.network.request.PartiesRNCInfoRequest;
import com.authentication.persenter.CertifiCationPresenter;
import com.authentication.utils.ErrorUtils;
import com.authentication.utils.svp.SVProgressHUD;

/**
 * 认证记录详情：按 forensicId 查询当事人的认证信息
 */
public class CertifiCationActivity extends Activity implements CertifiCationContract.View {

    private TextView tv_name, tv_no, tv_result, tv_score, tv_time;
    private CertifiCationPresenter certifiCationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        Constants.activityIn(this);

        FrameLayout titie = findViewById(R.id.title);
        titie.setBackgroundColor(getResources().getColor(R.color.titleblue));

        TextView titlename = findViewById(R.id.title_id);
        titlename.setText("认证详情");
        titlename.setTextColor(getResources().getColor(R.color.title));

        ImageView back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Constants.activityOut(CertifiCationActivity.this);
            }
        });

        tv_name = findViewById(R.id.tv_name);
        tv_no = findViewById(R.id.tv_no);
        tv_result = findViewById(R.id.tv_result);
        tv_score = findViewById(R.id.tv_score);
        tv_time = findViewById(R.id.tv_time);

        // Integer.parseInt below throws if the extra is missing or is not a decimal number, so the
        // caller must pass forensicId as a numeric string.
        String forensicId = getIntent().getStringExtra("forensicId");
        // The presenter gets this activity as its view, so replies come back through getResult or
        // getFailure.
        certifiCationPresenter = new CertifiCationPresenter(this);
        SVProgressHUD.showWithStatus(this, "请求中...");
        certifiCationPresenter.getCertificate(new PartiesRNCInfoRequest(Integer.parseInt(forensicId)));
    }

    @Override
    public void getResult(PartiesRNCInfoResponse reponse) {
        SVProgressHUD.dismiss(this);
        // Each label is a fixed prefix plus the raw value; a null field shows as the text null
        // after the prefix.
        tv_name.setText("姓名：" + reponse.getName());
        tv_no.setText("身份证号：" + reponse.getNo());
        tv_result.setText("认证结果：" + reponse.getRncResult());
        tv_score.setText("比对分数：" + reponse.getFrResult());
        tv_time.setText("认证时间：" + reponse.getRncTime());
    }

    @Override
    public void getFailure(Throwable throwable) {
        // showErrorWithStatus replaces the progress box for this Context, so no dismiss call is
        // needed, and the error box closes itself after the HUD's delay.
        SVProgressHUD.showErrorWithStatus(this, ErrorUtils.showError(throwable));
    }
}
