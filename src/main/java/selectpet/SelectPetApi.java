package selectpet;

import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.req.QueryPetReq;
import com.android.theme.xiu.model.resp.PelriLixListResp;
import com.android.theme.xiu.model.resp.PelriLixSkillsResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SelectPetApi extends IModel {

    Observable<PelriLixListResp> queryPetList(QueryPetReq req);

    /**
     * The pet id travels wrapped in a BaseReq, not as a bare value.
     */
    Observable<PelriLixSkillsResp> getPetSkills(BaseReq petId);


}
