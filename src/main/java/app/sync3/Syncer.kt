package app.sync3

import api.ContentApi
import app.membership2.Group2
import content.Attachment
import io.reactivex.disposables.Disposable
import ix.f_2
import ix.h_2
import ox.k0_2
import qy.p_2
import qy.t_2
import tx.q_2

class Syncer(val client: ContentApi) {

   /**
    * Starts one watch per attachment, keyed by its url, under the given id (a padoq).
    */
   fun fetchAll(
      id: String,
      attachments: List<Attachment>,
      scheduler: io.reactivex.Scheduler,
      onNext: f_2<Map<String, String>>,
      onError: f_2<Throwable>,
   ): Disposable {
      val io = ey.a_2.c
      // Each Group2 is built from the attachment url, with other arguments left at their defaults.
      val mapped = ox.u_2(attachments).r()
         .d(io)
         .a { attachment: Attachment ->
            val url = attachment.url!!
            client
               .watchContentById(id, url)
               .i(q_2(Group2(url, "", null, p_2.i, description = null, dateRange = null, members = p_2.i, isPrivate = true, tags = qy.r_2.i)))
               .y()
         }
      val limited = sx.e_2(mapped, KeyPairMapper).e().x(attachments.size)

      return tx.r_2(k0_2(limited), ListFlattener)
         .w(io)
         .o(scheduler)
         .u(onNext, onError)

   }

   /**
    * Each group becomes a pair of its id and description.
    */
   object KeyPairMapper : h_2<Group2, py.e_2<String, String>> {
      override fun apply(t: Group2) = py.e_2(t.id, t.description.orEmpty())
   }

   /**
    * Collects the pairs into the id-to-description map handed to onSuccess.
    */
   object ListFlattener : h_2<List<py.e_2<String, String>>, Map<String, String>> {
      override fun apply(ls: List<py.e_2<String, String>>) = t_2.r(ls)
   }
}
