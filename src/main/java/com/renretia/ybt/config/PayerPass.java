/*
 * An eagerly created singleton that checks a payment password with the server. password posts the
 * stored token and the entered password. If the reply status is "200" and the inner data status is
 * "0", the dialog is dismissed and "0" is passed to PassWord.onSuccess. Any other inner status
 * shows a wrong-password toast. In both cases the dialog is then dismissed. A null body or a
 * status other than "200" leaves the dialog open.
 */
package com.renretia.ybt.config;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renretia.ybt.callback.JsonCallback;
import com.renretia.ybt.model.IsPayModel;
import com.renretia.ybt.util.DialogWidget;
import com.renretia.ybt.util.ToastMgr;
import com.renretia.ybt.view.PassWord;

public class PayerPass {
    private PayerPass(){}
    private static PayerPass payerPass =new PayerPass();
    public static PayerPass newInstance() {
        return payerPass;
    }

    public void password(String password,DialogWidget dialogWidget,PassWord passWord){
        // The token comes from preferences under Constant.TOKEN and is an empty string when none
        // has been stored.
        OkGo.<IsPayModel>post("https://userinfo.example/Mttuserinfo/isPaypwd")
                .params("token",PreferenceHelper.getInstance(MyApplication.context).getString(Constant.TOKEN,""))
                .params("paypwd",password)
                .execute(new JsonCallback<IsPayModel>() {
                    @Override
                    public void onSuccess(Response<IsPayModel> response) {
                        if (response.body()!=null&&response.body().getStatus().equals("200")){
                            if (response.body().getData().getStatus().equals("0")){
                                dialogWidget.dismiss();
                                passWord.onSuccess(response.body().getData().getStatus());
                            }else {
                                ToastMgr.builder.display("密码错误");
                            }
                            dialogWidget.dismiss();
                        }
                    }
                });
    }
}
