/*
 * Routes the REST callbacks of the forum comment screen into its presenter's state and view.
 * Requests are told apart by id: 10021 loads a page of comments (ListCommentDTO command), 10020
 * sends a comment (AddCommentRequest), and 10022 deletes one (DeleteCommentCommand). onComplete
 * edits presenter.mCommentVOWrappers, mCommentCount and mPageNo and then refreshes the view.
 * onStateChanged and onError stop the loading indicators and mark a sent comment as failed through
 * its localId. Successful sends and deletes post a PostUpdateEvent on the default EventBus.
 */
package com.taltevo.android.vendor.modual.communityforum.comment

import android.content.Intent

import androidx.appcompat.app.AlertDialog

import com.taltevo.android.R
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.modual.communityforum.bean.DeleteCommentCommand
import com.taltevo.android.vendor.modual.communityforum.event.PostUpdateEvent
import com.taltevo.android.vendor.modual.communityforum.handler.ForumHandler
import com.taltevo.android.vendor.modual.communityforum.rest.AddCommentRequest
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RequestHandler
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.customsp.rest.customsp.forum.ForumPostsAddCommentRestResponse
import com.taltevo.customsp.rest.customsp.forum.ForumPostsListCommentRestResponse
import com.taltevo.customsp.rest.forum.dto.AddCommentDTO
import com.taltevo.customsp.rest.forum.dto.ListCommentDTO
import com.taltevo.rest.RestResponseBase

import org.apache.commons.collections4.CollectionUtils
import org.greenrobot.eventbus.EventBus

internal class ForumCommentPresentHandler(private val presenter: ForumCommentPresent, activity: BaseFragmentActivity) : ForumHandler(activity) {
    override fun onStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        // Runs for every state before the per-request handling below, so any state change ends
        // pull-to-refresh.
        presenter.mView.setRefreshing(false)
        when (state) {
            RestRequestBase.RestState.QUIT -> {
                if (null != request) {
                    when (request.id) {
                        10021 -> {
                            presenter.mView.setLoading(false)
                        }
                        10020 -> {
                            presenter.mView.dismissProgress()
                            // A send that quits marks the local item with the request's localId as
                            // failed.
                            presenter.updateSendFailItem((request as AddCommentRequest).localId)
                        }
                    }
                }
            }
            // DONE only stops the paging indicator for list requests; the results themselves are
            // handled in onComplete.
            RestRequestBase.RestState.DONE -> {
                if (null != request) {
                    when (request.id) {
                        10021 -> {
                            presenter.mView.setLoading(false)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun call(request: Request<*>) {
        // Execution and cancellation are both delegated to presenter.mContext.
        presenter.mContext.executeRequest(request)
    }

    override fun cancel(request: Request<*>) {
        presenter.mContext.executeCancel(request)
    }

    /**
     * Left empty; progress for sent comments is dismissed through presenter.mView instead.
     */
    override fun progressShow() {}
    override fun progressHide() {}
    override fun requestForResult(listener: RequestHandler.OnRequestForResultListener, intent: Intent, code: Int) {}
    override fun onComplete(request: RestRequestBase?, response: RestResponseBase?) {
        when (request?.id) {
            10021 -> {
                val restResponse = response as ForumPostsListCommentRestResponse
                val pageResult = restResponse.response
                // A missing page result changes nothing here; onStateChanged has already stopped
                // refreshing.
                if (null != pageResult) {
                    val list = pageResult.list
                    presenter.mView.setRefreshing(false)
                    presenter.mView.setLoading(false)
                    // The first page replaces whatever was loaded before
                    if ((request!!.command as ListCommentDTO).pageNo == 0) {
                        presenter.mCommentVOWrappers.clear()
                    }
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (commentVO in list) {
                            presenter.mCommentVOWrappers.add(presenter.wrap(commentVO))
                        }
                    }
                    presenter.mCommentCount = pageResult.total
                    // For example, total 25 with 20 wrappers after page 0: 25 > 20, so mPageNo
                    // advances and more is offered. The next page brings 5, 25 > 25 fails, and
                    // hasMore turns false.
                    if (presenter.mCommentCount > presenter.mCommentVOWrappers.size) {
                        presenter.mPageNo++
                        presenter.mView.setHasMore(true)
                    } else {
                        presenter.mView.setHasMore(false)
                    }
                    presenter.mView.updateCommentCount(presenter.mCommentCount)
                    presenter.mView.notifyDataSetChanged()
                }
            }
            10020 -> if (request is AddCommentRequest) {
                val addCommentRequest = request as AddCommentRequest
                // The progress dialog is dismissed only when the sent comment carries an image
                // URI.
                if ((addCommentRequest.command as AddCommentDTO).imgUri != null) {
                    presenter.mView.dismissProgress()
                }
                // Drops the locally added item with the same localId. break follows remove at
                // once, so the iterator is not advanced after the list has changed.
                val iterator = presenter.mCommentVOWrappers.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.localId == addCommentRequest.localId) {
                        presenter.mCommentVOWrappers.remove(item)
                        break
                    }
                }
                val restResponse = response as ForumPostsAddCommentRestResponse
                if (null != restResponse.response) {
                    // The server's copy goes to the top of the list and the count grows by one.
                    presenter.mCommentVOWrappers.add(0, presenter.wrap(restResponse.response))
                    presenter.mView.notifyDataSetChanged()
                    presenter.mView.updateCommentCount(++presenter.mCommentCount)
                }
                // The event is posted even when the response carries no comment.
                EventBus.getDefault().post(PostUpdateEvent())
            }
            10022 -> {
                val deleteCommentCommand = request!!.command as DeleteCommentCommand
                val commentId = deleteCommentCommand.commentId
                // Only the first wrapper with the matching comment id is removed. The immediate
                // break stops the for loop from iterating the changed list.
                for (commentVOWrapper in presenter.mCommentVOWrappers) {
                    if (commentVOWrapper.commentVO.id == commentId) {
                        presenter.mCommentVOWrappers.remove(commentVOWrapper)
                        break
                    }
                }
                presenter.mView.notifyDataSetChanged()
                // The count never goes below zero: at 0 it is shown as 0 and left unchanged, while
                // a count of 3 drops to 2.
                if (presenter.mCommentCount <= 0) {
                    presenter.mView.updateCommentCount(0)
                } else {
                    presenter.mView.updateCommentCount(--presenter.mCommentCount)
                }
                EventBus.getDefault().post(PostUpdateEvent())
            }
            else -> {}
        }
    }

    override fun onError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        when (request?.id) {
            // A failed list load stops both indicators and returns true.
            10021 -> {
                presenter.mView.setLoading(false)
                presenter.mView.setRefreshing(false)
                return true
            }
            10020 -> {
                presenter.mView.dismissProgress()
                // A 10020 request that is not an AddCommentRequest has no localId to mark, so
                // false is returned.
                if (request !is AddCommentRequest) {
                    return false
                }
                val addCommentRequest = request
                // An errCode of 10000 on the request shows the improper-words dialog. Any other
                // error shows errDesc as a toast, or the send_failed text when errDesc is empty.
                if (addCommentRequest.errCode == 10000) {
                    AlertDialog.Builder(presenter.mContext).setMessage(R.string.content_contains_improper_words).setPositiveButton(R.string.forum_know, null).create().show()
                } else {
                    ToastManager.show(presenter.mContext,
                            if (Utils.isNullString(errDesc)) presenter.mContext.getString(R.string.send_failed) else errDesc)
                }
                // Both paths then mark the local item as failed.
                presenter.updateSendFailItem(addCommentRequest.localId)
                return true
            }
        }
        // Any other id, including 10022 and a null request, returns false.
        return false
    }
}
